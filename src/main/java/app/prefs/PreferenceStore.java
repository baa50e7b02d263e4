package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, read through sharedPreferences: the stored app preferences
 * (AppPreferencesRepository) and the login tokens (ActionHolder, the token exchanges).
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /** sharedPreferences under the name the plugin screens write their entry points by. */
    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    /** The store over the app's own preferences file, which CoreApplication and the share receiver open. */
    public static PreferenceStore open(Context context) {
        return new PreferenceStore(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
    }
}
