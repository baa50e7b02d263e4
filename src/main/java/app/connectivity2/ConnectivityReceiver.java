package app.connectivity2;

import B2.G_2;

import H2.B_2;
import H2.D_2;

import Rc.L_2;

import T4.q_2;

import app.articleinfo.ArticleInfoRepository;
import app.search2.LorvaTo;

import app.network.V_2;

/**
 * Both load methods only launch work on the given scope and return at once. The callbacks are
 * completed by ProfilesRefresher and ProfilesPageLoader.
 */
public final class ConnectivityReceiver extends D_2 {
    public final LorvaTo articleState;
    public final ArticleInfoRepository loader;
    public final V_2 connected;
    public final V_2 connectedState;
    public final V_2 pending;
    public final V_2 pendingView;
    public final z2.a_2 scope;

    public ConnectivityReceiver(LorvaTo articleState, ArticleInfoRepository loader, z2.a_2 scope) {
        super(0);
        this.articleState = articleState;
        this.loader = loader;
        this.scope = scope;
        // connected and connectedState are the same holder and start at FALSE.
        V_2 connectedData = new V_2(Boolean.FALSE);
        this.connected = connectedData;
        this.connectedState = connectedData;
        // pending and pendingView share one holder that starts with no value.
        V_2 pendingData = new V_2();
        this.pending = pendingData;
        this.pendingView = pendingData;
    }

    @Override // H2.D_2
    public final void x(B_2 params, q_2 callback) {
        Rc.D_2.x(this.scope, this.scope.i.E(L_2.c), new ProfilesRefresher(this, params, callback, null), 2);
    }

    @Override // H2.D_2
    public final void y(G_2 params, U6.a_2 callback) {
        Rc.D_2.x(this.scope, this.scope.i.E(L_2.c), new ProfilesPageLoader(this, params, callback, null), 2);
    }
}
