package app.magazine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import Bb.Intrinsics;
import utils.DrawableUtils;
import androidx.paging.PagedList;
import Rc.D_2;
import app.coroutines.Dispatchers;
import Rc.v0_2;
import app.search2.ChannelContext;
import androidx.lifecycle.MutableLiveData;
import z2.a_2;
import app.network.MutableObservableValue;

public final class ArticleAuthors extends PagedList.BoundaryCallback {
    public final ChannelContext context;
    public v0_2 job;
    public final Function1 factory;
    public final a_2 scope;
    public final MutableLiveData appendingFlag = new MutableObservableValue(Boolean.FALSE);
    public final MutableLiveData loadingFlag = new MutableObservableValue(Boolean.FALSE);

    public ArticleAuthors(ChannelContext channelContext, Function1 factory, a_2 scope) {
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

    public final v0_2 getLoadJob() {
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
        Intrinsics.g((app.gallery.ContentItem) obj, "itemAtEnd");
        DrawableUtils.setValue(this.appendingFlag, Boolean.TRUE);
        D_2.x(this.scope, this.scope.i.E(Dispatchers.IO), new ArticleSyncWorker(this, null), 2);
    }

    @Override
    public final void onZeroItemsLoaded() {
        v0_2 current = this.job;
        // A new load starts only when no job exists or current is no longer active. The launched job is
        // kept for the next call's check.
        if (current == null || !current.isActive()) {
            DrawableUtils.setValue(this.loadingFlag, Boolean.TRUE);
            this.job = D_2.x(this.scope, this.scope.i.E(Dispatchers.IO), new ArticleCacheWriter(this, null), 2);
        }
    }
}
