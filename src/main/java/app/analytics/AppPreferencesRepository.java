package app.analytics;

import android.content.SharedPreferences;

import app.json.JsonCodec;
import app.prefs.PreferenceStore;

import com.renmetix.androidcore.engine.preferences.AppPreferences;
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration;

import java.util.Locale;

/**
 * The stored app preferences, kept as one JSON string in the app's shared preferences. first is
 * the PreferenceStore, second the lazy JSON codec, third the cached decoded object (CoreApplication
 * sets the first two).
 */
public final class AppPreferencesRepository {
    public Object first;

    public Object second;

    public Object third;

    public AppPreferencesRepository() {
    }

    public void updateLanguage() {
        // Rewrites the stored preferences with the device's current language.
        AppPreferences preferences = getPreferencesOrDefault();
        String language = Locale.getDefault().getLanguage();
        savePreferences(AppPreferences.copy(preferences, null, 0, false, false, language, false, false, new MagazineConfiguration(null, null, null, null, null, null, null, null, null, null, 1023, null), false, 210));
    }

    /**
     * Keeps the stored app-start count (0 when nothing is stored) and magazine configuration, and
     * resets every other field. The second load is served from the cache the first one filled.
     */
    public void saveDefaults() {
        Integer num;
        AppPreferences preferences = loadPreferences();
        if (preferences != null) {
            num = Integer.valueOf(preferences.getNumberOfAppStarts());
        } else {
            num = null;
        }
        if (num == null) {
            num = 0;
        }
        int intValue = num.intValue();
        AppPreferences preferences2 = loadPreferences();
        MagazineConfiguration magazineConfiguration = null;
        if (preferences2 != null) {
            magazineConfiguration = preferences2.getMagazineConfiguration();
        }
        if (magazineConfiguration == null) {
            magazineConfiguration = new MagazineConfiguration(null, null, null, null, null, null, null, null, null, null, 1023, null);
        }
        savePreferences(new AppPreferences(null, intValue, false, false, false, null, false, false, magazineConfiguration, false, 736, null));
    }

    /**
     * Never returns null. With nothing stored, a default object is returned but not saved.
     */
    public AppPreferences getPreferencesOrDefault() {
        AppPreferences preferences = loadPreferences();
        return preferences == null ? new AppPreferences(null, 0, false, false, false, null, false, false, null, false, 1001, null) : preferences;
    }

    /** The stored magazine configuration, with the discovery service's answer, as the module tabs read its theme. */
    public MagazineConfiguration configuration() {
        return getPreferencesOrDefault().getMagazineConfiguration();
    }

    /** getPreferencesOrDefault under the name the settings dialogs read the preferences by (DialogClickHandler kind 7). */
    public AppPreferences current() {
        return getPreferencesOrDefault();
    }

    /** savePreferences under the name the settings dialogs store the preferences by. */
    public void update(AppPreferences appPreferences) {
        savePreferences(appPreferences);
    }

    public void savePreferences(AppPreferences appPreferences) {
        // Writing clears the cached object, so the next load decodes the stored string rather than
        // returning the passed instance.
        String encoded = ((JsonCodec) ((kotlin.Lazy) this.second).getValue()).encode(appPreferences);
        SharedPreferences.Editor edit = ((PreferenceStore) this.first).sharedPreferences.edit();
        edit.putString("appPreferences", encoded);
        edit.apply();
        this.third = null;
    }

    public AppPreferences loadPreferences() {
        // A null slot means "not loaded". When nothing is stored it stays null, so each call reads
        // shared preferences again.
        if (this.third == null) {
            String string = ((PreferenceStore) this.first).sharedPreferences.getString("appPreferences", null);
            if (string != null) {
                JsonCodec codec = (JsonCodec) ((kotlin.Lazy) this.second).getValue();
                this.third = (AppPreferences) codec.decode(string);
            } else {
                this.third = null;
            }
        }
        return (AppPreferences) this.third;
    }
}
