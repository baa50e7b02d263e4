package app.prefs;

import android.content.SharedPreferences;

/**
 * The app's shared preferences, read through sharedPreferences: the stored app preferences
 * (NotificationHelper) and the login tokens (ActionHolder, the token exchanges).
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
