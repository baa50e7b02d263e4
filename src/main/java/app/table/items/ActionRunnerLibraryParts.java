package app.table.items;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import app.debug.DebugHost;
import app.main.AppComponent;

/**
 * The kind of ActionRunner that no call builds, moved here unchanged: its default branch (kinds
 * above 10), which starts an intent resolved against the package manager of a DebugHost's app
 * component. No file holds app.debug.DebugHost. This file does not compile and stays out of the
 * build (README).
 */
public final class ActionRunnerLibraryParts {
    public static void onResult(AppCompatActivity activity, Object firstValue, Object secondValue) {
                {
                    // second must be a DebugHost; the intent is resolved against the app
                    // component's package manager.
                    PackageManager manager = ((AppComponent) ((DebugHost) secondValue).host.getRootContext().root.component).packageManager;
                    Intent intent = (Intent) firstValue;
                    if (intent.resolveActivity(manager) != null) {
                        activity.startActivity(intent);
                    }
                    return;
                }
    }
}
