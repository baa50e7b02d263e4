/*
 * Handles a swipe on a RecyclerView row and chooses its action by kind. Both kinds read the row's
 * item from the view model's current list at the holder's position. They act only when that item
 * is of the expected row type and has a non-null context. Kind 1 stores the article on the
 * BookmarksViewModel, launches a BookmarkLoader on the IO dispatcher and sets events to true. Kind
 * 16 cancels the previous leave job, adds the conversation to items, launches a
 * LeaveGroupsLauncher in the view model scope and sets conversationRemoved to true.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import app.coroutines.CoroutineBuilders;
import app.coroutines.AppScope;
import app.coroutines.Dispatchers;
import utils.DrawableUtils;
import app.gallery.ContentItem;
import lorvato.LorvaTo;
import lorvato.ArticleListRow;
import app.search2.ConversationDetail;
import app.article.ui.BookmarkLoader;
import app.article.ui.BookmarksViewModel;
import app.conversations.ConversationListViewModel;
import app.conversations.LeaveGroupsLauncher;
import app.conversation3.ConversationItem;
import app.network.FlowBuildersKt;
import scopes.CloseableScope;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The swipe-to-remove callback of a list row (view holder, direction): kind 1 selects the swiped
 * bookmark of a BookmarksViewModel, kind 16 leaves the swiped conversation of a
 * ConversationListViewModel. Moved out of DispatchLambda, whose other bodies are Compose internals;
 * a LambdaBase, as SwipeDeleteCallback takes its listener.
 */
public final class SwipeRemoveLambda extends LambdaBase implements Function2 {
    /**
     * Chooses the branch in invoke; it is fixed at construction, and any value other than 1 or 16
     * throws IllegalArgumentException on invoke.
     */
    public final int kind;
    /**
     * The view model that the kind expects: a BookmarksViewModel for 1 and a
     * ConversationListViewModel for 16; a mismatch fails with ClassCastException on invoke.
     */
    public final Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 1: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
                ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(holder, "viewHolder");
                BookmarksViewModel model = (BookmarksViewModel) target;
                List cells = (List) model.cells.getValue();
                ContentItem item = null;
                if (cells != null) {
                    // The holder position indexes the current cells list directly, so it must be
                    // within that list's bounds; a null list leaves item null and nothing happens.
                    item = (ContentItem) cells.get(holder.getPosition());
                }
                LorvaTo row = (item instanceof ArticleListRow) ? (ArticleListRow) item : null;
                app.search2.LorvaTo article = null;

                if (row != null) {
                    article = row.context;
                }
                if (article != null) {
                    // The model keeps the swiped article, and the loader also receives it
                    // directly.
                    model.article = article;
                    // Launched in AppScope, and its Job is not stored, so a later swipe does not
                    // cancel it the way kind 16 cancels its previous job.
                    CoroutineBuilders.launch(AppScope.INSTANCE, Dispatchers.IO, new BookmarkLoader(model, article, null), 2);
                    DrawableUtils.setValue(model.events, Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
                ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(holder, "viewHolder");
                ConversationListViewModel conversationListViewModel = (ConversationListViewModel) target;
                List conversations = (List) conversationListViewModel.conversationList.getValue();
                ContentItem item = null;
                if (conversations != null) {
                    // As in kind 1, the holder position must index the current conversation list,
                    // and a null list ends the call with nothing done.
                    item = (ContentItem) conversations.get(holder.getPosition());
                }
                ConversationItem conversationItem = (item instanceof ConversationItem) ? (ConversationItem) item : null;
                ConversationDetail detail = null;

                if (conversationItem != null) {
                    detail = conversationItem.context;
                }
                if (detail != null) {
                    // Any earlier leave job is cancelled before a new one is launched, so only the
                    // latest launch keeps running. items keeps every conversation added, not just the
                    // newest.
                    Job previous = conversationListViewModel.job;
                    if (previous != null) {
                        previous.cancel(null);
                    }
                    // The conversation is queued in items before the new job is launched; the
                    // launcher receives the whole view model, not this conversation.
                    conversationListViewModel.items.add(detail.conversation);
                    CloseableScope scopeHolder = FlowBuildersKt.getViewModelScope(conversationListViewModel);
                    CloseableScope scopeHolder2 = FlowBuildersKt.getViewModelScope(conversationListViewModel);
                    CoroutineDispatcher ioCo = Dispatchers.IO;
                    // The job runs in the view model's scope, with that scope's context plus the
                    // IO dispatcher, and is kept in job so that the next swipe can cancel it.
                    conversationListViewModel.job = CoroutineBuilders.launch(scopeHolder, scopeHolder2.coroutineContext.plus(ioCo), new LeaveGroupsLauncher(conversationListViewModel), 2);
                    DrawableUtils.setValue(conversationListViewModel.conversationRemoved, Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default:
                // The message carries the unhandled kind, for example "kind 3".
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public SwipeRemoveLambda(Object target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
}
