/*
 * Bundles several callbacks in one class: an activity-result handler, a cancel listener, a mapping
 * function and a tab-title strategy. The kind fixed at construction chooses the branch inside
 * onConfigureTab and apply, and target is the object that branch reads from or calls. Each branch
 * casts both target and its argument to the types it expects, so a kind paired with the wrong
 * target or input fails with a ClassCastException at call time. onActivityResult and onCancel
 * ignore kind and only use target.
 */
package app.crashlytics.internal;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import app.pelvelin.PelveLinViewModel;
import app.articles.ArticleMappers;
import app.birthdays.BirthdaysViewModel;
import app.article.ui.BookmarksViewModel;
import app.cancel.CancelTarget;
import app.cancellation.CancelListener;
import app.channelfilter.ArticleAuthors;
import app.collections.CollectionUtils;
import app.conversations.ConversationListViewModel;
import app.conversation3.ConversationItem;
import app.conversation3.GroupConversationItem;
import app.converter.ConversationType;
import app.converter.SearchResult;
import app.dialogs.ResultHost;
import app.gallery.ContentItem;
import app.grid.cell.GridCell;
import app.sorting.SortComparator;
import click.ClickHandler;
import app.profile.search.PeopleFinderViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.search2.ConversationDetail;
import app.search2.ConversationKindMap;
import app.search2.LorvaTo;
import app.search2.ProfileCollectionContext;
import app.search2.ProfileContext;
import app.search2.ProfileContext2;
import app.search2.SearchEngineContext;
import agenda.AgendaViewModel;
import app.search2.ChannelContext;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renmetix.androidcore.content.agenda.AgendaFragment;
import com.renmetix.androidcore.content.search.SearchFragment;
import app.search3.SearchResultItem;
import utils.DrawableUtils;
import kotlin.text.Regex;

import androidx.activity.result.ActivityResult;

import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.database.models.BasicProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchAdapter implements ActivityResultCallback, CancelListener, Function, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch: 22 or any other value in onConfigureTab; 1, 3, 11, 14, 15 or any other
     * value in apply. It is never changed after construction.
     */
    public final int kind;
    /**
     * Owner object the chosen branch works on, such as a view model, fragment, engine context or
     * host. Its required type depends on kind and on which callback is invoked.
     */
    public final Object target;

    /**
     * Stores the pair unchecked; a bad kind/target combination surfaces only when a callback casts
     * target.
     */
    public DispatchAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The tab of a page shows the title (tag) of the page's context, as TabPagerAdapter builds the
     * pages: kind 22 the search engine at that position, any other kind (29) the agenda's channel
     * at position 0 and its bookmarks channel after it.
     */
    @Override // TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Any kind other than 22 takes the agenda branch, so an instance built for apply would
        // cast target to AgendaFragment here.
        switch (this.kind) {
            case 22:
                // The title comes from the engine list held by the fragment's view model, so
                // position must be a valid index into that list.
                tab.setText(((SearchEngineContext) ((SearchFragment) this.target).viewModel.engines.get(position)).getTag());
                return;
            default: {
                AgendaViewModel agendaViewModel = ((AgendaFragment) this.target).viewModel;
                // Every nonzero position, not just 1, resolves to the bookmarks channel.
                ChannelContext channelContext = position == 0 ? agendaViewModel.channel : agendaViewModel.bookmarksChannelContext;
                tab.setText(channelContext.getTag());
            }
        }
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        ResultHost resultHost = (ResultHost) this.target;
        // A result code of 0 is the platform's canceled code; any other result, including success,
        // is ignored here.
        if (((ActivityResult) obj).getResultCode() == 0) {
            resultHost.onResultCanceled();
        }
    }

    @Override // Function
    public Object apply(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 1: {
                ArticleAuthors articleAuthors = (ArticleAuthors) obj;
                BookmarksViewModel bookmarksViewModel = (BookmarksViewModel) obj2;
                Intrinsics.checkNotNullParameter(bookmarksViewModel, "this$0");
                Regex sharedPattern = LorvaTo.MEDIA_PLACEHOLDER_PATTERN;
                Intrinsics.checkNotNull(articleAuthors);
                // Maps the authors through the view model's host, then renders with its resources;
                // the two trailing arguments are passed as null.
                return ArticleMappers.map(articleAuthors, bookmarksViewModel.host).createRenderer(bookmarksViewModel.resources, null, null);
            }
            case 3: {
                SearchResult searchResult = (SearchResult) obj;
                SearchEngineContext searchEngineContext = (SearchEngineContext) obj2;
                Intrinsics.checkNotNull(searchResult);
                return new SearchResultItem(searchResult, searchEngineContext);
            }
            case 11: {
                BasicProfile profile = (BasicProfile) obj;
                PelveLinViewModel pelveLinViewModel = (PelveLinViewModel) obj2;
                Intrinsics.checkNotNullParameter(pelveLinViewModel, "this$0");
                Intrinsics.checkNotNull(profile);
                // Wraps the profile with the view model's shared item context, so every cell built
                // by this adapter gets the same context.
                return new GridCell(new ProfileContext(profile, pelveLinViewModel.itemContext));
            }
            case 14: {
                Conversation conversation = (Conversation) obj;
                ConversationListViewModel conversationListViewModel = (ConversationListViewModel) obj2;
                Intrinsics.checkNotNullParameter(conversationListViewModel, "this$0");
                Intrinsics.checkNotNull(conversation);
                app.search2.ChildContext conversationContext = conversationListViewModel.host;
                ConversationDetail conversationDetail = new ConversationDetail(conversation, conversationContext);
                // Only checks that the style resolver is non-null; the item built below does not
                // receive it.
                Intrinsics.checkNotNullParameter(conversationListViewModel.styleResolver, "style");
                ConversationType type = conversationDetail.conversation.getType();
                // Ordinal lookup table generated for the switch on the conversation type
                int typeCase = ConversationKindMap.typeOrdinals[type.ordinal()];
                ClickHandler listeners = conversationListViewModel.clickHandler;
                ConversationItem conversationItem;
                // Only a table value of 1 yields a group item; every other value, including types
                // absent from the table, yields a plain conversation item sharing the same click
                // handler.
                switch (typeCase) {
                    case 1:
                        conversationItem = new GroupConversationItem(conversationDetail, listeners);
                        break;
                    default:
                        conversationItem = new ConversationItem(conversationDetail, listeners);
                        break;
                }
                return conversationItem;
            }
            case 15: {
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNull(profile);
                return new ProfileContext2(profile, (ProfileCollectionContext) obj2);
            }
            default: {
                // Input is a list of ProfileContext2; an empty list yields an empty result, and a
                // null list fails the check below.
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNull(iterable);
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : iterable) {
                    // Profiles without a group key are dropped and never shown.
                    if (((ProfileContext2) obj3).getGroupKey() != null) {
                        arrayList.add(obj3);
                    }
                }
                Iterable<ProfileContext2> sortedProfiles = CollectionUtils.sortedWith(arrayList, new SortComparator(12));
                // Groups keep the first-seen order of the comparator-12 sort. For example, sorted
                // keys 3, 5, 3 give {"3": [p1, p3], "5": [p2]}. The key is never the text "null",
                // because null keys were filtered out.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj4 : sortedProfiles) {
                    String valueOf = String.valueOf(((ProfileContext2) obj4).getGroupKey());
                    Object obj5 = linkedHashMap.get(valueOf);
                    if (obj5 == null) {
                        obj5 = new ArrayList();
                        linkedHashMap.put(valueOf, obj5);
                    }
                    ((List) obj5).add(obj4);
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = linkedHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Iterable iterable2 = (Iterable) ((Map.Entry) it.next()).getValue();
                    // Preallocates to the group's size when it is a collection, else to 10.
                    ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        ProfileContext2 profileContext2 = (ProfileContext2) it2.next();
                        Intrinsics.checkNotNull(profileContext2);
                        PeopleFinderViewModel viewModel = (BirthdaysViewModel) obj2;
                        // Each card gets a fresh render context from the birthdays view model plus
                        // its click listener.
                        arrayList3.add(ProfileContext2.createContextCard$default(profileContext2, viewModel.createRenderContext(), null, viewModel.getClickListener(), 6));
                    }
                    // Within a group, cards are reordered by comparator 13 before the header is
                    // picked, so the header is the first card in this order.
                    List sortedItems = CollectionUtils.sortedWith(arrayList3, new SortComparator(13));
                    ContentItem contentItem = (ContentItem) CollectionUtils.firstOrNull(sortedItems);
                    // The first item of each group carries the group header
                    if (contentItem != null) {
                        // Both the observable header state and the plain flag are set, so views
                        // reading either agree.
                        DrawableUtils.setValue(contentItem.headerState, Boolean.TRUE);
                        contentItem.isHeader = true;
                    }
                    // Groups are appended one after another, producing a single flat list whose
                    // header cards mark where each group begins.
                    CollectionUtils.addAll(arrayList2, sortedItems);
                }
                return arrayList2;
            }
        }
    }

    @Override // CancelListener
    public void onCancel() {
        // The cast needs target to be a CancelTarget whatever the kind, and the cancel is passed
        // straight to it.
        CancelTarget cancelTarget = (CancelTarget) this.target;
        Intrinsics.checkNotNullParameter(cancelTarget, "this$0");
        cancelTarget.cancel();
    }
}
