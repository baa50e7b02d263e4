/*
 * Completes a suspended coroutine from inside the activity, with a result that depends on action.
 * Action 0 resumes with the content container's router app, or null. Action 1 resumes with the
 * router paired with the nav host view, or null. Any other action switches the bottom navigation
 * to its first content tab and resumes with Unit.
 */
package app.main;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.tzorg.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;

import app.search2.RootContext;
import app.media4.ResultCallback;
import app.navigation.ActionRouter;

public final class NavigationCallback implements ResultCallback {
    public final int action;
    /**
     * Each onResult resumes this continuation exactly once. A SafeContinuation rejects a second
     * resume, so one instance serves one call.
     */
    public final SafeContinuation navController;

    public NavigationCallback(SafeContinuation continuation, int action) {
        this.action = action;
        this.navController = continuation;
    }

    /** For Kotlin callers, which can't name SafeContinuation: suspendCoroutine hands one in. */
    public NavigationCallback(kotlin.coroutines.Continuation continuation, int action) {
        // The cast fails with ClassCastException for any continuation that is not a
        // SafeContinuation.
        this((SafeContinuation) continuation, action);
    }

    @Override
    public final void onResult(androidx.appcompat.app.AppCompatActivity activity) {
        switch (this.action) {
            case 0: {
                // The router is kept as a tag on the content container, so this is null until
                // something has stored it there.
                ActionRouter router = (ActionRouter) ((ViewGroup) activity.findViewById(R.id.content_container))
                        .getTag(R.id.content_container_navigation);
                // No router means null rather than an error, so the caller must handle a null app.
                RootContext app = router != null ? router.app : null;
                this.navController.resumeWith(app);
                return;
            }
            case 1: {
                SafeContinuation continuation = this.navController;
                try {
                    ActionRouter router = (ActionRouter) ((ViewGroup) activity.findViewById(R.id.content_container))
                            .getTag(R.id.content_container_navigation);
                    // Example: with a router tagged, the result is Pair(router, nav host view);
                    // with none, the result is null.
                    if (router != null) {
                        View view = activity.findViewById(R.id.content_nav_host_fragment);
                        continuation.resumeWith(new Pair(router, view));
                    } else {
                        new IllegalStateException();
                        continuation.resumeWith(null);
                    }
                } catch (Throwable th) {
                    // Any failure while looking up the views also resumes with null, so the caller
                    // is never left suspended.
                    continuation.resumeWith(null);
                }
                return;
            }
            default: {
                View findViewById = activity.findViewById(R.id.bottom_navigation);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                ((BottomNavigationView) findViewById).setSelectedItemId(R.id.content_navigation_0);
                this.navController.resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }
}
