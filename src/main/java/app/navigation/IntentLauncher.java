/*
 * Opens a URI from an activity in one of two ways, chosen by mode. Mode 0 builds a browser intent
 * through CustomTabsIntentBuilder, configured by CustomTabsHelper, sets the URI as its data and
 * starts it with the builder's options bundle. Any other mode starts a plain ACTION_VIEW intent.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import app.browser.CustomTabsIntentBuilder;
import app.component.TaskCallback;
import app.customtabs.CustomTabsHelper;
import app.media4.ResultCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens {@link #uri} from the activity: mode 0 goes through the prepared browser
 * intent, any other mode uses a plain view intent.
 */
public final class IntentLauncher implements ResultCallback {
    public final int mode;
    /** The URI to open. */
    public final Uri uri;

    public IntentLauncher(Uri uri, int mode) {
        this.mode = mode;
        this.uri = uri;
    }

    @Override
    public void onResult(AppCompatActivity activity) {
        switch (mode) {
            case 0:
                // Unlike the default branch, this path has no catch, so a failed start propagates
                // to the caller.
                CustomTabsIntentBuilder intentBuilder = new CustomTabsIntentBuilder(null);
                CustomTabsHelper.configure(intentBuilder, activity);
                TaskCallback taskCallback = intentBuilder.build();
                Intent launchIntent = (Intent) taskCallback.intent;
                launchIntent.setData(this.uri);
                activity.startActivity(launchIntent, (Bundle) taskCallback.options);
                break;
            default:
                Intent intent = new Intent("android.intent.action.VIEW", this.uri);
                // A failed start, for example when no activity can handle the URI, is swallowed:
                // nothing opens and no error reaches the caller.
                try {
                    activity.startActivity(intent);
                    break;
                } catch (Exception ignored) {
                }
        }

    }


}
