/*
 * Runs one of four UI actions, chosen by a case number fixed at construction, on three captured
 * objects and one call argument. Cases 1 and 12 show a long snackbar with a white, translated undo
 * action. Case 13 stores the selected profiles and navigates to the new-group properties screen.
 * Case 24 fills an alert dialog builder from an in-app alert. The invoke method casts the captured
 * slots to the types its case expects and returns Unit, and any other case number does nothing.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment;
import com.renmetix.androidcore.content.messenger.MessengerFragment;
import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.alerts.AlertButton;
import app.alerts.InAppAlert;
import app.search2.ProfileCollectionContext2;
import app.search2.RootContext;
import app.ui.binding.PagedRowsBinding;
import app.ui.binding.ViewModelBinding;
import app.article.ui.ClickHandler;
import i18n.StringKey;
import i18n.Translator;
import app.messaging.participants.ParticipantsViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The meaning of each captured slot depends on the case, so callers must pass objects in the order
 * that case casts them, or invoke throws ClassCastException.
 */
public final class SwitchLambda extends Lambda<Object> implements Function1<Object, Object> {

  /**
   * Picks the branch in invoke; a value with no matching case makes invoke return Unit without
   * acting.
   */
  public final int caseIndex;
  public final Object capturedFirst;
  public final Object capturedSecond;
  public final Object capturedThird;

  public SwitchLambda(Object capturedFirst, Object capturedSecond, Object capturedThird, int caseIndex) {
    // Arity one matches Function1, since invoke takes one argument.
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = capturedFirst;
    this.capturedSecond = capturedSecond;
    this.capturedThird = capturedThird;
  }

  @Override
  public final Object invoke(Object obj) {
    boolean result = false;
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    Object argument = obj;
    Object third = this.capturedThird;
    Object second = this.capturedSecond;
    Object first = this.capturedFirst;
    switch (caseIndex) {
      case 1: {
        RootContext rootContext = (RootContext) second;
        S1.GeneratedBindingBase binding = (PagedRowsBinding) first;
        BookmarksFragment bookmarksFragment = (BookmarksFragment) third;
        // The snackbar is anchored to the binding's root view, and its text comes from the root
        // context's settings manager.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), rootContext.getSettingsManager().translate(StringKey.BOOKMARK_DELETED), Snackbar.LENGTH_LONG);
        // The snackbar view's first child is taken as its content layout to reach the action
        // button; color -1 is opaque white as an ARGB int.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        snackbarContentLayout.getActionView().setTextColor(-1);
        // Tapping undo runs a ClickHandler built from the bookmarks fragment with code 0.
        snackbar.setAction(rootContext.getSettingsManager().translate(StringKey.UNDO), new ClickHandler(bookmarksFragment, 0));
        snackbar.show();
        break;
      }
      case 12: {
        RootContext rootContext2 = (RootContext) second;
        S1.GeneratedBindingBase binding2 = (ViewModelBinding) first;
        MessengerFragment messengerFragment = (MessengerFragment) third;
        // Same steps as case 1, but with the messenger notice text and a ClickHandler with code 4.
        Snackbar snackbar2 = Snackbar.make(binding2.getRoot(), rootContext2.getSettingsManager().translate(StringKey.MESSAGING_NOT_PART_OF_CONVERSATION_MESSAGE), Snackbar.LENGTH_LONG);
        SnackbarContentLayout snackbarContentLayout2 = (SnackbarContentLayout) ((ViewGroup) snackbar2.getView()).getChildAt(0);
        snackbarContentLayout2.getActionView().setTextColor(-1);
        snackbar2.setAction(rootContext2.getSettingsManager().translate(StringKey.UNDO), new ClickHandler(messengerFragment, 4));
        snackbar2.show();
        break;
      }
      case 13: {
        View view = (View) argument;
        ParticipantsViewModel participantsViewModel = (ParticipantsViewModel) first;
        // The current selection is copied onto the view model before navigating; a null selection
        // keeps the profiles it already had.
        List selected = (List) participantsViewModel.selectedProfiles.getValue();
        if (selected != null) {
          participantsViewModel.profiles = selected;
        }
        ProfileCollectionContext2 profileCollectionContext2 = (ProfileCollectionContext2) second;
        Bundle bundle = new Bundle();
        Map map = (Map) third;
        // The map is JSON-encoded only when present; a null map passes null as the second value.
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(profileCollectionContext2.getParcelable(), map != null ? app.json3.JsonCodec.encode(map) : null));
        // The controller is looked up from the clicked view, so the view must sit inside a
        // navigation host, or findNavController throws IllegalStateException.
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.to_new_group_properties, bundle);
        break;
      }
      case 24: {
        androidx.appcompat.app.AlertDialog.Builder builder = (androidx.appcompat.app.AlertDialog.Builder) argument;
        InAppAlert inAppAlert = (InAppAlert) first;
        // The button list must not be null, because isEmpty and size are called on it without a
        // check.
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
          // For a collection this pre-sizes the list to the button count; 10 is used only when the
          // size is unknown.
          ArrayList<String> labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(buttons, 10));
          Iterator it = buttons.iterator();
          while (it.hasNext()) {
            String label = ((AlertButton) it.next()).label;
            if (translator != null) {
              label = translator.lookupProject(label);
            }
            labels.add(label);
          }
          // A String array is stored in a CharSequence array, which array covariance allows.
          CharSequence[] labelArray = labels.toArray(new String[0]);
          // In list form the alert message becomes the title and no message body is set. For
          // example, five buttons give five rows, each label translated when a translator exists.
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
            // With two buttons, the first becomes the positive button, the second becomes the
            // negative button, and no neutral button is added.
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
    // Every case, including an unmatched one, ends here with Unit.
    return unit;
  }
}
