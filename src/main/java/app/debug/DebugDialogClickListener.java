/*
 * Click handler for the two confirmation dialogs that DebugMenuScreen shows, with the type given
 * to the constructor choosing the action. DebugMenuScreen passes 0 for the image-cache reset
 * dialog, which disables the reset-cache row and starts ResetCacheTask in GlobalScope. It passes 1
 * for the rebuild-index dialog, and every non-zero type navigates the service config to the
 * content fragment's self action. The dialog and the clicked button index are never read.
 */
package app.debug;


import app.main.AppComponent;
import app.service.ServiceConfig;
import app.settings.SettingsTable;

import android.content.DialogInterface;

import com.renmetix.tzorg.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DebugDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public final DebugMenuScreen owner;

    public DebugDialogClickListener(DebugMenuScreen _this, int _type) {
        this.type = _type;
        this.owner = _this;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                DebugMenuScreen _this = this.owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                _this.resetCacheItem.enabledState.set(false);

                GlobalScope globalScope = GlobalScope.INSTANCE;

                // EmptyCoroutineContext supplies no dispatcher, so GlobalScope runs the task on
                // Dispatchers.Default rather than on the calling thread.
                BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetCacheTask(_this, null));

                break;
            }

            default: {
                SettingsTable _this = this.owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                ServiceConfig.navigate(((AppComponent)_this.context.root.component).serviceConfig, R.id.action_contentFragment_self);

                break;
            }
        }
    }
}
