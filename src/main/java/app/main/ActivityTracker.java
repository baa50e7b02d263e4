/*
 * Counts the activities that are started but not yet stopped, and writes the application's enabled
 * flag after each change to that count. Only onActivityStarted and onActivityStopped change the
 * count. The other lifecycle callbacks only reject null arguments.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renmetix.androidcore.CoreApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final CoreApplication app;
    /**
     * Starts at 0 and moves by exactly one per start or stop, with no bound in either direction.
     */
    public int startedCount;

    public ActivityTracker(CoreApplication coreApplication) {
        this.app = coreApplication;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int count = this.startedCount + 1;
        this.startedCount = count;
        // The flag is written after every start. Example: from 0, a first start gives 1, so
        // enabled becomes false while any activity is started.
        this.app.enabled = count <= 0;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int count = this.startedCount - 1;
        this.startedCount = count;
        // enabled is true exactly when the count is zero or less. Example: one start gives 1
        // (false), then a stop gives 0 (true).
        this.app.enabled = count <= 0;
    }
}
