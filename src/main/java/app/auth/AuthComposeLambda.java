/*
 * Renders the local authentication screen as a composable two-argument function that takes a
 * composer and changed flags. Kind 0 draws the fragment's content directly. Any other kind wraps a
 * remembered kind 0 lambda in the app theme built from the view model's PIN style settings, so the
 * themed wrapper is the outer entry point and kind 0 runs inside it.
 */
package app.auth;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theming.DbUtil;

public final class AuthComposeLambda extends Lambda implements Function2 {
    public final int kind;
    public final LocalAuthenticationFragment fragment;

    public AuthComposeLambda(LocalAuthenticationFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // nothing changed and the composer may skip
                    if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        LocalAuthenticationFragment.LocalAuthContent(this.fragment, composer, 64);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) p1;
                    // This is the same skip test as kind 0: when the flags masked by 11 equal 2
                    // and the composer is skipping, the group is left as it was.
                    if ((((Number) p2).intValue() & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        LocalAuthenticationFragment localAuthenticationFragment = this.fragment;
                        // The view model must be assigned before composition, since its style
                        // settings feed the theme; otherwise this throws.
                        LocalAuthViewModel localAuthViewModel = localAuthenticationFragment.viewModel;
                        if (localAuthViewModel != null) {
                            DbUtil.themed(localAuthViewModel.settings, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1640809033, true, new AuthComposeLambda(localAuthenticationFragment, 0), composer2, 54), composer2, 384, 2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
