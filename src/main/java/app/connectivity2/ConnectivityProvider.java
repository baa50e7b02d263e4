/*
 * Paging data source factory whose create call builds a new ConnectivityReceiver for the content,
 * over a new ArticleInfoRepository made from the root app component. It publishes that receiver
 * through liveData so observers can reach the current source.
 */
package app.connectivity2;

import androidx.paging.DataSource;
import com.renmetix.androidcore.engine.database.models.BasicProfile;

import app.articleinfo.ArticleInfoRepository;
import utils.DrawableUtils;
import app.main.AppComponent;
import app.search2.LorvaTo;

import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityProvider extends DataSource.Factory<Integer, BasicProfile> {
    /**
     * liveData and liveState are one object under two names.
     */
    public final MutableLiveData liveData;
    public final MutableLiveData liveState;
    public final CoroutineScope scope;
    public final LorvaTo state;

    public ConnectivityProvider(LorvaTo lorvaTo, CoroutineScope scopeHolder) {
        this.state = lorvaTo;
        this.scope = scopeHolder;
        MutableLiveData receiverData = new MutableObservableValue();
        this.liveData = receiverData;
        this.liveState = receiverData;
    }

    @Override
    public final DataSource<Integer, BasicProfile> create() {
        LorvaTo lorvaTo = this.state;
        ArticleInfoRepository articleInfoRepository = new ArticleInfoRepository(((AppComponent) lorvaTo.getRootContext().root.component).notificationHelper, ((AppComponent) lorvaTo.getRootContext().root.component).serviceFactory);
        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(lorvaTo, articleInfoRepository, this.scope);
        DrawableUtils.setValue(this.liveData, connectivityReceiver);
        return connectivityReceiver;
    }
}
