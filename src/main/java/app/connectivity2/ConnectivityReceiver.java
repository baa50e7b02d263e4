package app.connectivity2;

import androidx.paging.PositionalDataSource;

import com.renmetix.androidcore.engine.database.models.BasicProfile;

import Rc.L_2;


import app.articleinfo.ArticleInfoRepository;
import app.search2.LorvaTo;

import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;

/**
 * Both load methods only launch work on the given scope and return at once. The callbacks are
 * completed by ProfilesRefresher and ProfilesPageLoader.
 */
public final class ConnectivityReceiver extends PositionalDataSource<BasicProfile> {
    public final LorvaTo articleState;
    public final ArticleInfoRepository loader;
    public final MutableLiveData connected;
    public final MutableLiveData connectedState;
    public final MutableLiveData pending;
    public final MutableLiveData pendingView;
    public final z2.a_2 scope;

    public ConnectivityReceiver(LorvaTo articleState, ArticleInfoRepository loader, z2.a_2 scope) {
        this.articleState = articleState;
        this.loader = loader;
        this.scope = scope;
        // connected and connectedState are the same holder and start at FALSE.
        MutableLiveData connectedData = new MutableObservableValue(Boolean.FALSE);
        this.connected = connectedData;
        this.connectedState = connectedData;
        // pending and pendingView share one holder that starts with no value.
        MutableLiveData pendingData = new MutableObservableValue();
        this.pending = pendingData;
        this.pendingView = pendingData;
    }

    @Override
    public final void loadInitial(LoadInitialParams params, LoadInitialCallback<BasicProfile> callback) {
        Rc.D_2.x(this.scope, this.scope.i.E(L_2.c), new ProfilesRefresher(this, params, callback, null), 2);
    }

    @Override
    public final void loadRange(LoadRangeParams params, LoadRangeCallback<BasicProfile> callback) {
        Rc.D_2.x(this.scope, this.scope.i.E(L_2.c), new ProfilesPageLoader(this, params, callback, null), 2);
    }
}
