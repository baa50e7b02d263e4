/*
 * Runs one of four no-argument actions for the post editor, picked by the number given at
 * construction: clearing the mention state, popping the navigation back stack, posting the current
 * draft and then popping, or navigating back through the host's router. The posting action turns
 * the draft's media into content entries, with several images grouped as one gallery entry
 * followed by any Vimeo entries. It then collects the selected item URLs and the draft's source
 * ids, builds a request body and launches the upload on the IO dispatcher. Each action that reads
 * the fragment's view model throws an UninitializedPropertyAccessException naming viewModel when
 * it has not been set.
 */
package app.reporter;

import utils.DrawableUtils;


import app.analytics.AppPreferencesRepository;

import android.view.View;

import com.renmetix.androidcore.content.reporter.EditPostFragment;
import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft;
import com.renmetix.androidcore.engine.database.entity.Source;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle;
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody;

import app.config.ServiceFactory;

import app.conversations.PermissionRequester;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.main.AppComponent;

import app.search2.LorvaTo;
import app.search2.ChildContext;

import selection.SelectedItem;

import androidx.lifecycle.MutableLiveData;

import app.workers.PostArticle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Extends Kotlin's Lambda so an instance can be handed wherever a no-argument function is
 * expected; invoke returns Unit.INSTANCE whenever it does not throw.
 */
public final class EditPostActions extends Lambda implements Function0 {
    public final EditPostFragment fragment;
    /**
     * Action selector: 0 clears mentions, 1 pops the back stack, 2 posts and pops, and any other
     * value navigates back through the router.
     */
    public final int id;

    public EditPostActions(EditPostFragment editPostFragment, int i) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.id = i;
        this.fragment = editPostFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ReporterEditViewModel reporterEditViewModel = this.fragment.viewModel;
                if (reporterEditViewModel != null) {
                    reporterEditViewModel.state.resetMention();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                // getView() is null before the fragment's view is created or after it is
                // destroyed; then nothing is popped and the action just returns.
                View view = this.fragment.getView();
                if (view != null) {
                    androidx.navigation.Navigation.findNavController(view).popBackStack();
                }
                return Unit.INSTANCE;
            case 2:
                EditPostFragment editPostFragment = this.fragment;
                ReporterEditViewModel reporterEditViewModel2 = editPostFragment.viewModel;
                if (reporterEditViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ChildContext host = reporterEditViewModel2.host;
                // This LiveData update happens before the draft is read, so it takes place even
                // when there is no draft to post.
                DrawableUtils.setValue((MutableLiveData) host.getNetworkClient().handle, new PermissionRequester(7));
                // A null draft skips building and launching the post, but the back stack below is
                // still popped.
                ReporterLocalDraft draftValue = (ReporterLocalDraft) reporterEditViewModel2.draft.getValue();
                if (draftValue != null) {
                    AppPreferencesRepository notificationHelper = ((AppComponent) host.getRootContext().component.appComponent).notificationHelper;
                    ServiceFactory serviceFactory = ((AppComponent) host.getRootContext().component.appComponent).serviceFactory;
                    ArrayList builtContent = new ArrayList();
                    List existingMedia = draftValue.media;
                    // An empty media list is treated like no media, so builtContent stays empty
                    // and the article carries no media entries.
                    List mediaItems = existingMedia.isEmpty() ? null : existingMedia;
                    if (mediaItems != null) {
                        ArrayList images = new ArrayList();
                        for (Object element : mediaItems) {
                            MediaItem it = (MediaItem) element;
                            if (it.type == MediaItemType.IMAGE) {
                                images.add(element);
                            }
                        }
                        ArrayList vimeoItems = new ArrayList();
                        for (Object element : mediaItems) {
                            MediaItem it2 = (MediaItem) element;
                            if (it2.type == MediaItemType.ADDIN_VIMEO) {
                                vimeoItems.add(element);
                            }
                        }
                        // Two or more images become one gallery map; a single image becomes its
                        // own entry, and zero images add nothing. Example: media [image A, Vimeo
                        // V, image B] gives images [A, B] and vimeoItems [V], so the content is
                        // [gallery of A and B, V].
                        if (images.size() > 1) {
                            Pair[] articleMetaArr = new Pair[4];
                            articleMetaArr[0] = new Pair("type", "gallery");
                            articleMetaArr[1] = new Pair("featured", true);
                            // images holds at least two items here, so isEmpty() is false and the
                            // loop always runs. It sets isLocal to true as soon as one image
                            // reports isLocal(), and to false only after checking every image.
                            // Example: images [remote, local, remote] stops at the second with
                            // true.
                            boolean any = images.isEmpty();
                            if (!any) {
                                Iterator it3 = images.iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        boolean it4 = ((MediaItem) it3.next()).isLocal();
                                        if (it4) {
                                            any = true;
                                            break;
                                        }
                                    } else {
                                        any = false;
                                        break;
                                    }
                                }
                            }
                            articleMetaArr[2] = new Pair("isLocal", Boolean.valueOf(any));
                            ArrayList gallery = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
                            for (Object item : images) {
                                MediaItem it5 = (MediaItem) item;
                                // toMutableMap returns a new map, so removing featured from it
                                // leaves the media item's own data untouched; only the outer
                                // gallery map carries featured, set to true.
                                Map changeTo = MapsKt.toMutableMap(it5.data);
                                changeTo.remove("featured");
                                gallery.add(changeTo);
                            }
                            articleMetaArr[3] = new Pair("gallery", gallery);
                            builtContent.add(MapsKt.mapOf(articleMetaArr));
                        } else {
                            // ArrayList.add always returns true, so this loop stops after adding
                            // the first image. With exactly one image, that image's data is added
                            // as a mutable copy; with none, the loop body never runs.
                            Iterator it6 = images.iterator();
                            while (it6.hasNext()) {
                                Map map = MapsKt.toMutableMap(((MediaItem) it6.next()).data);
                                if (builtContent.add(map)) {
                                    break;
                                }
                            }
                        }
                        // Vimeo entries are appended after any image entry, keeping their order in
                        // the media list.
                        ArrayList vimeoData = new ArrayList(CollectionsKt.collectionSizeOrDefault(vimeoItems, 10));
                        for (Object item : vimeoItems) {
                            MediaItem it7 = (MediaItem) item;
                            vimeoData.add(it7.data);
                        }
                        builtContent.addAll(vimeoData);
                    }
                    // The article gets the URLs of the items selected in the view-model state,
                    // while the request body gets the numeric ids of the draft's sources; the two
                    // lists are built separately and need not match.
                    List selectedSources = reporterEditViewModel2.state.selectedItems;
                    ArrayList sourceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedSources, 10));
                    Iterator it8 = selectedSources.iterator();
                    while (it8.hasNext()) {
                        sourceIds.add(((SelectedItem) it8.next()).url);
                    }
                    ReporterPostArticle article = new ReporterPostArticle(draftValue.title, draftValue.content, null, draftValue.author, builtContent, sourceIds);
                    Iterable sources = draftValue.sources;
                    ArrayList sourceIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
                    for (Source it9 : (Iterable<Source>) sources) {
                        sourceIdList.add(Long.valueOf(it9.getId()));
                    }
                    // Tags come from the draft. If those are null, they come from the host's
                    // article detail when the host is an LorvaTo, and are null otherwise.
                    ReporterPostRequestBody body = new ReporterPostRequestBody(article, sourceIdList, draftValue.tags == null ? host instanceof LorvaTo ? ((LorvaTo) host).articleDetail.getTags() : null : draftValue.tags);
                    // The upload runs in a new scope built here on the IO dispatcher, not in a
                    // scope owned by the fragment, so popping the back stack right afterwards does
                    // not cancel it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostArticle(host, body, null));
                }
                // Same guard as the plain back action: with no view, the editor is not popped.
                View view2 = editPostFragment.getView();
                if (view2 != null) {
                    androidx.navigation.Navigation.findNavController(view2).popBackStack();
                }
                return Unit.INSTANCE;
            default:
                // Unlike the pop-back-stack actions, this one goes through the host's router and
                // so needs an initialized view model.
                ReporterEditViewModel reporterEditViewModel3 = this.fragment.viewModel;
                if (reporterEditViewModel3 != null) {
                    reporterEditViewModel3.host.getRouter().navigateBack();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
