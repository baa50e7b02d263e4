/*
 * One Function1 class serves several unrelated callbacks, and the kind given at construction
 * selects which one runs. For each kind, owner and target are cast to the fragment or section and
 * to the binding or style they must hold. Kind 0 reacts to an article selection that the view
 * model accepts. Kinds 9 and 11 compare a new conversation or message id with the one stored on
 * the fragment. On a change, these three kinds disable grid scrolling and mark cells pending, and
 * kind 11 may also start a background sync. Kind 21 scrolls the profile list to the top when the
 * query changes. Kinds 15, 22 and 25 map article lists to renderers, and any other kind throws.
 */
package app.magazine2;



import android.os.Bundle;
import android.view.View;


import app.articles.ArticlesBarSection;
import app.articles.ArticlesBarCell;


import app.articles.ArticlesBricksSection;
import app.articles.ArticlesBricksLayout;

import app.carousel.ArticlesCarouselInsert;
import cards.CarouselCard;
import app.carousel.CarouselStyle;


import app.channelfilter.ArticleAuthors;

import app.conversation.ConversationViewModel;
import app.conversation.LatestMessageSyncCoroutine;

import app.ui.binding.ArticleScreenBinding;
import app.ui.binding.NavbarBinding;
import app.ui.binding.ViewModelBinding;
import binding.NewPersonalConversationBinding;


import app.masterdetail.MasterDetailViewModel;

import app.converter.Message;

import app.messaging.participants.ListItemLambda;
import app.messaging.participants.ProfileItemContent;




import app.search2.LorvaTo;
import app.search2.ArticleDetailContext;
import app.search2.ProfileContext;

import app.shared.util.AppUtilsKt;



import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment;
import com.renmetix.androidcore.content.messenger.MessengerFragment;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment;
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderFragment;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.database.entity.Source;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.g0_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class UiEventLambda extends Lambda implements Function1 {
    /**
     * kind fixes which types owner and target are cast to, so pairing objects of the wrong types
     * with a kind fails with ClassCastException at invoke time.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public UiEventLambda(Object owner, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Long selectedId = (Long) value;
                // A null selection does nothing and still returns Unit.
                if (selectedId != null) {
                    long longValue = selectedId.longValue();
                    MasterDetailViewModel viewModel = ((MasterDetailFragment) this.owner).viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The grid is reset only when selectArticle returns true; on false the grid is
                    // left as it was.
                    if (viewModel.selectArticle(longValue)) {
                        // Show the list from the top again after the selection changed
                        PagedGridView view = ((NavbarBinding) this.target).pagedGridBinding.gridView;
                        Intrinsics.checkNotNullExpressionValue(view, "articleGrid");
                        view.scrollEnabled = false;
                        view.pendingCells = true;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Conversation conversation = (Conversation) value;
                if (conversation != null) {
                    String id = conversation.getId();
                    MessengerFragment fragment = (MessengerFragment) this.owner;
                    // areEqual is null-safe, so the first conversation after a null
                    // lastConversationId counts as a change. For example, last "a" and new "a"
                    // does nothing, while new "b" stores "b" and resets the grid.
                    if (!Intrinsics.areEqual(id, fragment.lastConversationId)) {
                        // The id is stored before the grid reset, so repeated emissions of the
                        // same conversation do not reset the grid again.
                        fragment.lastConversationId = conversation.getId();
                        PagedGridView view = ((ViewModelBinding) this.target).conversationListBinding.mGrid;
                        Intrinsics.checkNotNullExpressionValue(view, "conversationsGrid");
                        view.scrollEnabled = false;
                        view.pendingCells = true;
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Message message = (Message) value;
                if (message != null) {
                    String id = message.getId();
                    ConversationFragment fragment = (ConversationFragment) this.owner;
                    // Works like kind 9 but keyed on message ids, so a re-emitted message with the
                    // same id triggers neither a sync nor a grid reset.
                    if (!Intrinsics.areEqual(id, fragment.lastMessageId)) {
                        fragment.lastMessageId = message.getId();
                        ConversationViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A sync is launched only for messages without a work UUID; messages that
                        // have one only reset the grid.
                        if (message.getWorkUUID() == null) {
                            CoroutineScope scope = g0_2.j(viewModel);
                            CoroutineScope contextScope = g0_2.j(viewModel);
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            // The context adds the IO dispatcher and a fresh parentless
                            // SupervisorJob, so the sync runs off the main thread and is not a
                            // child of the scope's own job.
                            BuildersKt.launch(scope, contextScope.getCoroutineContext().plus(dispatcher).plus(SupervisorKt.SupervisorJob(null)), CoroutineStart.DEFAULT, new LatestMessageSyncCoroutine(viewModel, message, null));
                        }
                        PagedGridView view = ((ArticleScreenBinding) this.target).pagedRowsView;
                        Intrinsics.checkNotNullExpressionValue(view, "messagesGrid");
                        view.scrollEnabled = false;
                        view.pendingCells = true;
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Iterable articles = (List) value;
                Intrinsics.checkNotNullParameter(articles, "articles");
                // collectionSizeOrDefault returns the size of a Collection and 10 for any other
                // Iterable, so a three-item list presizes the result to 3.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(articles, 10));
                for (ArticleAuthors article : (Iterable<ArticleAuthors>) articles) {
                    kotlin.text.Regex pattern = LorvaTo.MEDIA_PLACEHOLDER_PATTERN;
                    // Renderers are built with no click handler, and the result keeps the input
                    // order one-for-one, so an empty input gives an empty list.
                    list.add(AppUtilsKt.mapJsonToArticleDetail(article, ((ArticlesCarouselInsert) this.owner).context).createRenderer((CarouselStyle) this.target, null, null));
                }
                return list;
            }
            case 21: {
                String query = (String) value;
                if (query != null) {
                    NewPersonalConversationFragment fragment = (NewPersonalConversationFragment) this.owner;
                    String lastQuery = fragment.lastQuery;
                    // The first query, with lastQuery null, never scrolls, and neither does a
                    // repeat of the same query; only a different later query, such as "an" after
                    // "a", scrolls to position 0.
                    if (lastQuery != null && !Intrinsics.areEqual(lastQuery, query)) {
                        ((NewPersonalConversationBinding) this.target).profilesList.scrollToPosition(0);
                    }
                    // The query is stored even when unchanged, so the next comparison always uses
                    // the latest value.
                    fragment.lastQuery = query;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Iterable articles = (List) value;
                Intrinsics.checkNotNullParameter(articles, "articles");
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(articles, 10));
                for (ArticleAuthors article : (Iterable<ArticleAuthors>) articles) {
                    kotlin.text.Regex pattern = LorvaTo.MEDIA_PLACEHOLDER_PATTERN;
                    // Same mapping as kind 15, but the context comes from the bar section and the
                    // style from the bar cell.
                    list.add(AppUtilsKt.mapJsonToArticleDetail(article, ((ArticlesBarSection) this.owner).context).createRenderer((ArticlesBarCell) this.target, null, null));
                }
                return list;
            }
            case 25: {
                Iterable articles = (List) value;
                Intrinsics.checkNotNullParameter(articles, "articles");
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(articles, 10));
                for (ArticleAuthors article : (Iterable<ArticleAuthors>) articles) {
                    kotlin.text.Regex pattern = LorvaTo.MEDIA_PLACEHOLDER_PATTERN;
                    // Same mapping again, with the context taken from the bricks section's
                    // getContext() and the bricks layout as the style.
                    list.add(AppUtilsKt.mapJsonToArticleDetail(article, ((ArticlesBricksSection) this.owner).getContext()).createRenderer((ArticlesBricksLayout) this.target, null, null));
                }
                return list;
            }
            default:
                // Kinds that the app does not build (the library branches stand in
                // UiEventLambdaLibraryParts).
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
