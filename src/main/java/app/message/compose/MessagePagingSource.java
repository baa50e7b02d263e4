/*
 * Boundary callback for a paged message list that starts background work when the list reaches a
 * boundary. An empty initial load starts a SafeRunCoroutine. Reaching the last loaded item starts
 * an OldestMessageDateLoader for that item. Both run on the IO dispatcher added to the given
 * scope's context, and each first sets its own LiveData flag, loadingState or appendingState, to
 * TRUE. Both flags start FALSE.
 */
package app.message.compose;

import kotlin.jvm.internal.Intrinsics;

import utils.DrawableUtils;

import androidx.paging.PagedList;

import app.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.gallery.ContentItem;
import app.search2.ConversationDetail;
import app.sync3.ConversationRepository;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineScope;

public final class MessagePagingSource extends PagedList.BoundaryCallback {
    /**
     * Kept so that a later onZeroItemsLoaded can see whether the previous initial load is still
     * active.
     */
    public Job refreshJob;
    public final ConversationDetail context;
    public final CoroutineScope scope;
    public final int pageSize;
    public final ConversationRepository settings;
    public final MutableLiveData loadingState;
    public final MutableLiveData appendingState;

    public MessagePagingSource(ConversationDetail conversationDetail, CoroutineScope scope, int pageSize) {
        super();
        Intrinsics.checkNotNullParameter(conversationDetail, "context");
        this.context = conversationDetail;
        this.scope = scope;
        this.pageSize = pageSize;
        // The repository is read from the context's router once, at construction.
        this.settings = conversationDetail.getRouter().getConversationRepository();
        this.loadingState = new MutableLiveData(Boolean.FALSE);
        this.appendingState = new MutableLiveData(Boolean.FALSE);
    }

    @Override
    public final void onItemAtEndLoaded(Object obj) {
        ContentItem itemAtEnd = (ContentItem) obj;
        Intrinsics.checkNotNullParameter(itemAtEnd, "itemAtEnd");
        DrawableUtils.setValue(this.appendingState, Boolean.TRUE);
        // No job is kept here, so each end-of-list callback launches another loader for the item
        // it receives.
        BuildersKt.launch(this.scope, this.scope.getCoroutineContext().plus(Dispatchers.IO), new OldestMessageDateLoader(this, itemAtEnd, null), 2);
    }

    @Override
    public final void onZeroItemsLoaded() {
        Job job = this.refreshJob;
        // Only one initial load may run at a time
        if (job == null || !job.isActive()) {
            DrawableUtils.setValue(this.loadingState, Boolean.TRUE);
            // For example, while a load is still running, a repeat call finds the job active and
            // does nothing. Once that job ends, the next call sets loadingState TRUE again and
            // launches a fresh SafeRunCoroutine.
            this.refreshJob = BuildersKt.launch(this.scope, this.scope.getCoroutineContext().plus(Dispatchers.IO), new SafeRunCoroutine(this, null), 2);
        }
    }
}
