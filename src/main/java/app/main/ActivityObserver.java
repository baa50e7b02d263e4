/*
 * Reacts to a LiveData value in one of two ways, chosen by kind. Kind 0 treats the value as an
 * AppConfig and has the activity reapply its system bar colours. Any other kind treats the value
 * as an invite code. It compares that code with the one cached in the activity's main view model.
 * It launches a ChatRepository coroutine only when the two differ.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.renmetix.androidcore.CoreActivity;

import app.channel.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityObserver implements Observer {
    public final int kind;
    public final CoreActivity activity;

    public ActivityObserver(CoreActivity coreActivity, int kind) {
        this.kind = kind;
        this.activity = coreActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CoreActivity coreActivity = this.activity;

        // kind is fixed at construction, so one instance always runs the same branch for every
        // value it observes.
        switch (kind) {
            case 0: {
                AppConfig appConfig = (AppConfig) obj;
                Intrinsics.checkNotNullParameter(coreActivity, "this$0");
                // The AppConfig value itself goes unused; any change simply triggers a fresh
                // colour pass.
                coreActivity.applySystemBarColors();
                return;
            }
            default: {
                String inviteCode = (String) obj;
                MainViewModel mainViewModel = coreActivity.viewModel;
                // The activity's viewModel must be set before an invite code arrives; otherwise
                // this throws instead of comparing.
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkNotNull(inviteCode);
                String cachedCode = mainViewModel.loginInviteCodeCache.e();
                // A launch needs a non-empty cached code that differs from the new one. Example:
                // cached "ABC" with new "XYZ" launches; a cached null or "" does nothing; cached
                // "XYZ" with new "XYZ" does nothing.
                if ((cachedCode != null) && (cachedCode.length() != 0) && (!cachedCode.equals(inviteCode))) {
                    BuildersKt.launch(
                            app.network.g0_2.j(mainViewModel),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatRepository(
                                    mainViewModel, inviteCode, null));
                }
                return;
            }
        }
    }
}
