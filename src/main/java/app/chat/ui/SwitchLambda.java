package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.glance.session.SessionWorker;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment;
import com.renmetix.androidcore.content.messenger.MessengerFragment;
import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;
import com.renmetix.tzorg.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import app.alerts.AlertButton;
import app.alerts.InAppAlert;
import app.navbar.CallbackAdapter;
import app.search2.ChildContext;
import core.ContentCollection;
import app.search2.ProfileCollectionContext2;
import app.search2.RootContext;
import app.ui.binding.ViewModelBinding;
import app.ui.binding.PagedRowsBinding;
import app.article.ui.ClickHandler;
import app.article.ui.ForwardingAdapter;
import i18n.StringKey;
import i18n.Translator;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import app.version2.SessionHandle;
import com.renmetix.androidcore.content.reporter.EditPostViewModel;
import app.messaging.participants.ListItemLambda;
import app.messaging.participants.ParticipantsViewModel;
import app.media4.MediaUtilsKt;
import agenda2.ItemContent;

/**
 * Each instance runs one of 28 behaviors, picked by caseIndex, and each case casts the three
 * captured slots to its own types. A constructor must store objects matching its case, or m throws
 * ClassCastException on first use.
 */
public final class SwitchLambda extends Bb.n_2 implements Ab.k {

  public final int caseIndex;
  public final Object capturedFirst;
  public final Object capturedSecond;
  public final Object capturedThird;

  /**
   * The caller must pick a caseIndex whose casts match the three objects given.
   */
  public SwitchLambda(Object capturedFirst, Object capturedSecond, Object capturedThird, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = capturedFirst;
    this.capturedSecond = capturedSecond;
    this.capturedThird = capturedThird;
  }

  @Override
  public final Object m(Object obj) {
    boolean result = false;
    nb.A_2 unit = nb.A_2.a;
    Object argument = obj;
    Object third = this.capturedThird;
    Object second = this.capturedSecond;
    Object first = this.capturedFirst;
    switch (caseIndex) {
      case 1: {
        RootContext rootContext = (RootContext) second;
        S1.q_2 binding = (PagedRowsBinding) first;
        BookmarksFragment bookmarksFragment = (BookmarksFragment) third;
        D5.k snackbar = D5.k.f(binding.n, rootContext.getSettingsManager().translate(StringKey.BOOKMARK_DELETED));
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbar.i.getChildAt(0);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        snackbarContentLayout.getActionView().setTextColor(-1);
        snackbar.g(rootContext.getSettingsManager().translate(StringKey.UNDO), new ClickHandler(bookmarksFragment, 0));
        snackbar.h();
        break;
      }
      case 12: {
        RootContext rootContext2 = (RootContext) second;
        S1.q_2 binding2 = (ViewModelBinding) first;
        MessengerFragment messengerFragment = (MessengerFragment) third;
        D5.k snackbar2 = D5.k.f(binding2.n, rootContext2.getSettingsManager().translate(StringKey.MESSAGING_NOT_PART_OF_CONVERSATION_MESSAGE));
        SnackbarContentLayout snackbarContentLayout2 = (SnackbarContentLayout) snackbar2.i.getChildAt(0);
        snackbarContentLayout2.getActionView().setTextColor(-1);
        snackbar2.g(rootContext2.getSettingsManager().translate(StringKey.UNDO), new ClickHandler(messengerFragment, 4));
        snackbar2.h();
        break;
      }
      case 13: {
        View view = (View) argument;
        ParticipantsViewModel participantsViewModel = (ParticipantsViewModel) first;
        List selected = (List) participantsViewModel.selectedProfiles.d();
        // The selected profiles are copied only when present, before navigating. A null map passes
        // null variables.
        if (selected != null) {
          participantsViewModel.profiles = selected;
        }
        ProfileCollectionContext2 profileCollectionContext2 = (ProfileCollectionContext2) second;
        Bundle bundle = new Bundle();
        Map map = (Map) third;
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(profileCollectionContext2.reference(), map != null ? sd.d_2.L(map) : null));
        M5.r_2.w(androidx.navigation.Navigation.findNavController(view), R.id.to_new_group_properties, bundle, 12);
        break;
      }
      case 17: {
        // A null list leaves the draft untouched. Each URI that fails at any step yields no item
        // and is skipped, so the other URIs still get added.
        List uris = (List) argument;
        if (uris != null) {
          Context context = (Context) second;
          String addInId = (String) third;
          ArrayList items = new ArrayList<>();
          Iterator it = uris.iterator();
          EditPostViewModel viewModel = (EditPostViewModel) first;
          while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            MediaItem mediaItem;
            try {
              String lastPathSegment = uri.getLastPathSegment();
              // The upload deletes the media afterwards only when a file named like the URI's last
              // path segment exists in the media storage directory.
              boolean storedLocally = lastPathSegment != null
                  ? new File(MediaUtilsKt.getMediaCacheDir(context).getPath(), lastPathSegment).exists()
                  : false;
              ChildContext appContext = viewModel.appContext;
              Context androidContext = ((SessionHandle) appContext.environment().platform.contextProvider).context;
              Bitmap frameAtTime;
              try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(androidContext, uri);
                // The frame at time 0 becomes the cover. A URI with no readable frame produces no
                // media item.
                frameAtTime = retriever.getFrameAtTime(0L);
                retriever.release();
              } catch (Throwable e) {
                frameAtTime = null;
              }
              if (frameAtTime == null) {
                mediaItem = null;
              } else {
                nb.k[] pairs = new nb.k[9];
                File file = MediaUtilsKt.createTempImageFile(((SessionHandle) appContext.environment().platform.contextProvider).context);
                // the first frame is stored as the cover image
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                try (FileOutputStream output = new FileOutputStream(file)) {
                  output.write(stream.toByteArray());
                }
                stream.close();
                Boolean isTrue = Boolean.TRUE;
                nb.k isLocal = new nb.k("isLocal", isTrue);
                nb.k featured = new nb.k("featured", isTrue);
                nb.k typePair = new nb.k("type", "addin-vimeo");
                String url = uri.toString();
                nb.k urlPair = new nb.k("url", url);
                Context providerContext = ((SessionHandle) appContext.environment().platform.contextProvider).context;
                String cover = FileProvider.getUriForFile(providerContext, providerContext.getPackageName() + ".fileprovider", file).toString();
                nb.k coverPair = new nb.k("cover", cover);
                Integer width = frameAtTime.getWidth();
                nb.k widthPair = new nb.k("w", width);
                Integer height = frameAtTime.getHeight();
                nb.k heightPair = new nb.k("h", height);
                Boolean deleteAfterUpload = storedLocally;
                nb.k deletePair = new nb.k("deleteMediaAfterUpload", deleteAfterUpload);
                nb.k addInPair = new nb.k("vimeoAddInId", addInId);
                pairs[0] = isLocal;
                pairs[1] = featured;
                pairs[2] = typePair;
                pairs[3] = urlPair;
                pairs[4] = coverPair;
                pairs[5] = widthPair;
                pairs[6] = heightPair;
                pairs[7] = deletePair;
                pairs[8] = addInPair;
                Map map = ob.C_2.P(pairs);
                MediaItemType type = MediaItemType.ADDIN_VIMEO;
                String id = m6.l0_2.u(map, null);
                // An item whose map yields no id is dropped.
                mediaItem = id == null ? null : new MediaItem(id, map, type, null);
              }
            } catch (Exception e) {
              mediaItem = null;
            }
            if (mediaItem != null) {
              items.add(mediaItem);
            }
          }
          ReporterLocalDraft storedDraft = (ReporterLocalDraft) viewModel.storedDraft.d();
          List media;
          ArrayList updatedMedia;
          if (storedDraft != null && (media = storedDraft.media) != null) {
            updatedMedia = ob.o_2.g1(media);
          } else {
            updatedMedia = new ArrayList<>();
          }
          // New items go after the media already in the stored draft. With no stored draft or no
          // media, the list holds only the new items.
          updatedMedia.addAll(items);
          app.network.V_2 draftState = viewModel.draftState;
          ReporterLocalDraft currentDraft = (ReporterLocalDraft) draftState.d();
          // Falls back to the initial draft when no current draft has been emitted yet.
          if (currentDraft == null) {
            currentDraft = viewModel.initialDraft;
          }
          Bb.l_2.d(currentDraft);
          Hb.H_2.d(draftState, ReporterLocalDraft.copy$default(currentDraft, null, null, updatedMedia, null, null, 239));
          break;
        }
        break;
      }
      case 21: {
        F.g_2 scope = (F.g_2) argument;
        String query = (String) ((androidx.compose.runtime.MutableState) second).getValue();
        List collections = (List) first;
        // keep only the entries whose title contains the query, ignoring case
        if (query != null) {
          ArrayList filtered = new ArrayList<>();
          Iterator it = collections.iterator();
          while (it.hasNext()) {
            Object item = it.next();
            String title = ((ContentCollection) item).title();
            if (title != null && Pc.j.K0(title, query, true)) {
              filtered.add(item);
            }
          }
          collections = filtered;
        }
        scope.d(collections.size(), new ListItemLambda(4, collections), new ListItemLambda(5, collections), new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, new ItemContent(collections, (androidx.compose.runtime.MutableState) third, 2)));
        break;
      }
      case 23: {
        session.G_2 session = (session.G_2) first;
        long elapsed = session.a();
        session.E_2 config = ((SessionWorker) second).r;
        // The value is reset only while elapsed is below config.b. The coroutine below is started
        // either way.
        if (Qc.a_2.c(elapsed, config.b) < 0) {
          long timeout = config.b;
          AtomicReference reference = session.j;
          K.c_2 update = new K.c_2(2, timeout);
          // atomically replace the current value with the updated one
          retry:
          while (true) {
            Object current = reference.get();
            Object next = update.m(current);
            do {
              if (reference.compareAndSet(current, next)) {
                break retry;
              }
            } while (reference.get() == current);
          }
        }
        Rc.D_2.x(session, null, new session.A_2((r2.j) third, null), 3);
        break;
      }
      case 24: {
        androidx.appcompat.app.AlertDialog.Builder builder = (androidx.appcompat.app.AlertDialog.Builder) argument;
        InAppAlert inAppAlert = (InAppAlert) first;
        List buttons = (List) inAppAlert.buttons;
        boolean isEmpty = buttons.isEmpty();
        // Any button at all makes the dialog not cancelable.
        if (!isEmpty) {
          builder.setCancelable(false);
        }
        Translator translator = (Translator) second;
        app.callbacks.ResultCallback callback = (app.callbacks.ResultCallback) third;
        // more than three buttons are shown as a list instead of dialog buttons
        if (buttons.size() > 3) {
          builder.setTitle(inAppAlert.message);
          ArrayList<String> labels = new ArrayList<>(ob.q_2.f0(buttons, 10));
          Iterator it = buttons.iterator();
          while (it.hasNext()) {
            String label = ((AlertButton) it.next()).label;
            if (translator != null) {
              label = translator.lookupProject(label);
            }
            labels.add(label);
          }
          CharSequence[] labelArray = labels.toArray(new String[0]);
          app.alerts.ButtonClickListener listener = new app.alerts.ButtonClickListener(callback, inAppAlert, 0);
          builder.setItems(labelArray, listener);
        } else {
          // The title is set only when non-null. Up to three buttons fill the positive, negative and
          // neutral buttons with listener indices 1, 2 and 3, while the list form uses index 0. Without a
          // translator, labels are used as they are.
          String title = inAppAlert.title;
          if (title != null) {
            builder.setTitle(title);
          }
          builder.setMessage(inAppAlert.message);
          if (!buttons.isEmpty()) {
            String label = ((AlertButton) buttons.get(0)).label;
            String text = translator != null ? translator.lookupProject(label) : label;
            app.alerts.ButtonClickListener listener = new app.alerts.ButtonClickListener(callback, inAppAlert, 1);
            builder.setPositiveButton(text, listener);
          }
          if (buttons.size() > 1) {
            String label = ((AlertButton) buttons.get(1)).label;
            String text = translator != null ? translator.lookupProject(label) : label;
            app.alerts.ButtonClickListener listener = new app.alerts.ButtonClickListener(callback, inAppAlert, 2);
            builder.setNegativeButton(text, listener);
          }
          if (buttons.size() > 2) {
            String label = ((AlertButton) buttons.get(2)).label;
            String text = translator != null ? translator.lookupProject(label) : label;
            app.alerts.ButtonClickListener listener = new app.alerts.ButtonClickListener(callback, inAppAlert, 3);
            builder.setNeutralButton(text, listener);
          }
        }
        break;
      }
    }
    return unit;
  }
}
