/*
 * Holds theme state: configuration loaded once from assets, its two i18n parts, a translator that
 * prefers the remote config, and a dark-mode flag. Each config value is a Lazy filled by a
 * SettingsFactory on first read, so none of them is computed in the constructor. applySettings
 * starts a ConversationSyncTask in the scope returned by g0_2.j for this view model.
 */
package app.messenger.sync;

import app.payload.ActionPayload;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.AssetManager;
import androidx.databinding.ObservableBoolean;
import app.database.ChannelChannelRepository;
import app.media4.BaseAnalyticsViewModel;
import app.ui.LoginStyle;
import app.main.SessionState;
import kotlin.LazyKt;
import kotlin.Lazy;
import client.LoginClient;
import app.network.g0_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeViewModel extends BaseAnalyticsViewModel {
    public final SessionState callback;
    public final AssetManager assets;
    public final LoginStyle loginStyle;
    public final Lazy colorMap;
    public final Lazy fontConfig;
    public final Lazy translator;
    public final Lazy themeConfig;
    public final ObservableBoolean darkMode;
    public boolean loading;
    public final ChannelChannelRepository repository;
    public final LoginClient store;
    public final ActionPayload remote;

    public ThemeViewModel(ChannelChannelRepository channelChannelRepository, LoginClient store, SessionState dialogHelper, ActionPayload actionPayload, AssetManager assetManager, LoginStyle loginStyle) {
        super(null);
        // Only the session state is checked for null; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(dialogHelper, "callback");
        this.repository = channelChannelRepository;
        this.store = store;
        this.callback = dialogHelper;
        this.remote = actionPayload;
        this.assets = assetManager;
        this.loginStyle = loginStyle;
        // themeConfig is assigned before the fields whose factories read it. fontConfig holds kind
        // 1, colorMap holds kind 3, and translator holds kind 2.
        this.themeConfig = LazyKt.lazy(new SettingsFactory(this, 0));
        this.fontConfig = LazyKt.lazy(new SettingsFactory(this, 1));
        this.colorMap = LazyKt.lazy(new SettingsFactory(this, 3));
        // translator reads fontConfig and colorMap only when no remote config is present, so in
        // that case those two may never be loaded.
        this.translator = LazyKt.lazy(new SettingsFactory(this, 2));
        this.darkMode = new ObservableBoolean(false);
    }

    public final void applySettings(boolean z) {
        // launch returns a Job that is discarded here, so callers can neither wait for the task
        // nor cancel it through this method.
        BuildersKt.launch(g0_2.j(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConversationSyncTask(this, z, null));
    }
}
