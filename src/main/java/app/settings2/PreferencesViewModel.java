package app.settings2;

import app.search2.RootContext;

import app.settings.SettingsTable;
import app.settings.TableItem;

import android.view.View;

import app.article.metadata.ChannelConfig;

import app.actions.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class PreferencesViewModel extends SettingsTable {
    public final boolean flag;
    public final ChannelConfig channelConfig;

    public PreferencesViewModel(String str, RootContext rootContext, boolean z, CoroutineScope scopeHolder) {
        super(str, rootContext);
        this.flag = z;
        // channelConfig is assigned before the load coroutine, which receives this, is launched.
        this.channelConfig = rootContext.getConfig().getChannelConfig();
        BuildersKt.launch(scopeHolder, scopeHolder.getCoroutineContext().plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new PreferencesLoadCoroutine(this, rootContext, null));
    }

    /** The channel configuration, under the name the channel settings read it by. */
    public final ChannelConfig getRepository() {
        return this.channelConfig;
    }

    /** Whether saved changes are uploaded at once: the flag the table was made with. */
    public final boolean getAutoRefresh() {
        return this.flag;
    }

    /** A tap on a channel's row turns its notifications on or off; a mandatory channel's row is not enabled. */
    @Override
    public final void onItemBound(TableItem item, View onView, boolean z) {
        if (item.enabledState.get()) {
            item.visibleState.set(!item.visibleState.get());
        }
    }

    @Override
    public final Object saveSettings(Continuation continuation) {
        UserProfile userProfile = (UserProfile) context.getUserProfileState().getValue();
        // With no current user profile nothing is saved. The save is launched and not awaited, so
        // this returns before it finishes.
        if (userProfile != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreferencesSaveCoroutine(userProfile, this, null));
        }
        return Unit.INSTANCE;
    }
}
