/*
 * Positional paging source of profiles for the content; its loads run as coroutines on the IO
 * dispatcher in the supplied scope. loadInitial passes its params and callback to
 * ProfilesRefresher, and loadRange passes them to ProfilesPageLoader. Both methods return at once,
 * and the launched jobs receive the callbacks through which results are delivered.
 */
package app.connectivity2;

import androidx.paging.PositionalDataSource;

import com.renmetix.androidcore.engine.database.models.BasicProfile;



import app.articleinfo.ArticleInfoRepository;
import app.search2.LorvaTo;

import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityReceiver extends PositionalDataSource<BasicProfile> {
    public final LorvaTo articleState;
    public final ArticleInfoRepository loader;
    /**
     * connected and connectedState are one LiveData under two names, starting at false; pending
     * and pendingView share one object in the same way.
     */
    public final MutableLiveData connected;
    public final MutableLiveData connectedState;
    public final MutableLiveData pending;
    public final MutableLiveData pendingView;
    public final CoroutineScope scope;

    public ConnectivityReceiver(LorvaTo articleState, ArticleInfoRepository loader, CoroutineScope scope) {
        this.articleState = articleState;
        this.loader = loader;
        this.scope = scope;
        MutableLiveData connectedData = new MutableObservableValue(Boolean.FALSE);
        this.connected = connectedData;
        this.connectedState = connectedData;
        MutableLiveData pendingData = new MutableObservableValue();
        this.pending = pendingData;
        this.pendingView = pendingData;
    }

    @Override
    public final void loadInitial(LoadInitialParams params, LoadInitialCallback<BasicProfile> callback) {
        // The job's context adds IO to the scope's own context, so cancelling the scope also
        // cancels loads that are still running.
        BuildersKt.launch(this.scope, this.scope.getCoroutineContext().plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ProfilesRefresher(this, params, callback, null));
    }

    @Override
    public final void loadRange(LoadRangeParams params, LoadRangeCallback<BasicProfile> callback) {
        // Range loads use the same scope and dispatcher as the initial load, so they are cancelled
        // together with it.
        BuildersKt.launch(this.scope, this.scope.getCoroutineContext().plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ProfilesPageLoader(this, params, callback, null));
    }
}
