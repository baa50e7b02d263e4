package app.magazine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import utils.DrawableUtils;
import androidx.paging.PagedList;
import app.coroutines.Dispatchers;
import app.search2.ChannelContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;

public final class ArticleAuthors extends PagedList.BoundaryCallback {
    public final ChannelContext context;
    public Job job;
    public final Function1 factory;
    public final CoroutineScope scope;
    public final MutableLiveData appendingFlag = new MutableObservableValue(Boolean.FALSE);
    public final MutableLiveData loadingFlag = new MutableObservableValue(Boolean.FALSE);

    public ArticleAuthors(ChannelContext channelContext, Function1 factory, CoroutineScope scope) {
        this.context = channelContext;
        this.factory = factory;
        this.scope = scope;
    }

    /** Set while the first load runs (onZeroItemsLoaded); ArticleCacheWriter clears it. */
    public final MutableLiveData getErrorState() {
        return this.loadingFlag;
    }

    /** Set while a next page loads (onItemAtEndLoaded); ArticleSyncWorker clears it. */
    public final MutableLiveData getLoadingState() {
        return this.appendingFlag;
    }

    public final Job getLoadJob() {
        return this.job;
    }

    public final void startLoading() {
        onZeroItemsLoaded();
    }

    /** The count of the articles already listed, from the factory the view model hands in. */
    public final Object syncCount(Continuation<? super Integer> continuation) {
        return ((Function1) this.factory).invoke(continuation);
    }

    @Override
    public final void onItemAtEndLoaded(Object obj) {
        Intrinsics.checkNotNullParameter((app.gallery.ContentItem) obj, "itemAtEnd");
        DrawableUtils.setValue(this.appendingFlag, Boolean.TRUE);
        BuildersKt.launch(this.scope, this.scope.getCoroutineContext().plus(Dispatchers.IO), CoroutineStart.DEFAULT, new ArticleSyncWorker(this, null));
    }

    @Override
    public final void onZeroItemsLoaded() {
        Job current = this.job;
        // A new load starts only when no job exists or current is no longer active. The launched job is
        // kept for the next call's check.
        if (current == null || !current.isActive()) {
            DrawableUtils.setValue(this.loadingFlag, Boolean.TRUE);
            this.job = BuildersKt.launch(this.scope, this.scope.getCoroutineContext().plus(Dispatchers.IO), CoroutineStart.DEFAULT, new ArticleCacheWriter(this, null));
        }
    }
}
