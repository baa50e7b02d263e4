/*
 * Keeps the user's profile. loadUserProfile reads JSON stored under "userProfile" in shared
 * preferences, parses it to a map, builds a UserProfile and keeps it in cache. saveUserProfile
 * writes the JSON, or null, back under the same key, updates cache, launches SaveProfileTask on
 * the IO dispatcher and passes the profile to DrawableUtils.setValue with the state from dao.
 * serializer and dao must be set before these methods are called.
 */
package app.article2;

import android.content.SharedPreferences;

import java.util.Map;

import app.actions.SaveProfileTask;
import app.actions.UserProfile;
import app.coroutines.AppScope;
import app.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import app.json3.JsonMaps;
import app.json3.JsonTypes;
import app.network.ConstantState;
import utils.DrawableUtils;
import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class StateManager {
    public Object host;
    public Object store;
    public Object queue;
    /**
     * Holds the last loaded or saved profile; loadUserProfile casts it to UserProfile.
     */
    public Object cache;
    /** Set by CoreApplication on the instance built by the no-arg constructor (content repository). */
    public app.prefs.PreferenceStore serializer;
    public CoreDatabase database;
    /**
     * Its value is cast to the ConstantState that getLazyInstance returns.
     */
    public kotlin.Lazy dao;
    /** Search-result DAO form (CoreDatabase_Impl.searchResultDao): the row adapter and the two deletes. */
    public EntityAdapterProvider insertAdapter;
    public SqlStatementProvider primaryStatement;
    public SqlStatementProvider secondaryStatement;

    public UserProfile loadUserProfile() {
        // A cached profile is returned at once, without reading preferences again.
        UserProfile userProfile = (UserProfile) this.cache;
        if (userProfile == null) {
            String string = this.serializer.sharedPreferences.getString("userProfile", null);
            if (string != null) {
                Map map = (Map) JsonMaps.shared().adapter(JsonTypes.mapType).parse(string);
                // A JSON string that parses to null gives a null profile, which is not cached, so
                // the next call reads preferences again.
                if (map == null) {
                    userProfile = null;
                } else {
                    userProfile = new UserProfile(map);
                }
                if (userProfile != null) {
                    this.cache = userProfile;
                    return userProfile;
                }
            }
            // Reached when the key is missing or no profile was built; nothing is cached, and null
            // is returned.
            userProfile = null;
        }
        return userProfile;
    }

    /** The signed-in user's profile as last loaded; null when nobody is signed in. */
    public UserProfile getCurrentUser() {
        return getLazyInstance().getValue();
    }

    public ConstantState<UserProfile> getLazyInstance() {
        return (ConstantState) this.dao.getValue();
    }

    public void saveUserProfile(UserProfile profile) {
        SharedPreferences.Editor edit = this.serializer.sharedPreferences.edit();
        // A null profile stores a null string under the key, and cache becomes null as well.
        String json = profile != null ? profile.toJson() : null;
        SharedPreferences.Editor editor = edit;
        editor.putString("userProfile", json);
        editor.apply();
        this.cache = profile;
        // The save task is launched on the IO dispatcher, with the profile and this manager passed
        // in.
        BuildersKt.launch(AppScope.INSTANCE, Dispatchers.IO, new SaveProfileTask(profile, this, null), 2);
        DrawableUtils.setValue(getLazyInstance(), profile);
    }

    public void refreshUserProfile() {
        // Saves the state's current profile again, which rewrites preferences and the cache and
        // launches the save task once more.
        saveUserProfile((UserProfile) getLazyInstance().current());
    }

    public StateManager() {}
}
