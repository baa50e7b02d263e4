package app.preferences

/**
 * The session values kept in the app's preferences file (CoreApplication builds two over the same
 * file: MainViewModel's sessionCache and pushHandler): the push token registered for this device,
 * the selected profile and whether the app lock is active for the signed-in user.
 */
class PreferenceStore(private val store: app.prefs.PreferenceStore) {

    fun getToken(): String? = store.sharedPreferences.getString("pushToken", null)

    fun saveToken(token: String) {
        store.sharedPreferences.edit().putString("pushToken", token).apply()
    }

    /** A token handed in by the messaging service is kept only when it differs from the stored one. */
    fun onNewToken(token: String) {
        if (token != getToken()) saveToken(token)
    }

    /** Selects the profile with [profileId]; null clears the selection. */
    fun select(profileId: String?) {
        val editor = store.sharedPreferences.edit()
        if (profileId == null) editor.remove("selectedProfileId") else editor.putString("selectedProfileId", profileId)
        editor.apply()
    }

    fun isActive(): Boolean = store.sharedPreferences.getBoolean("localAuthentication", false)

    /** The app lock is active for the signed-in user once they have passed it (set a PIN or entered it). */
    fun activate() {
        store.sharedPreferences.edit().putBoolean("localAuthentication", true).apply()
    }

    /** Ends the app lock of the previous user, with their profile selection. */
    fun clear() {
        store.sharedPreferences.edit().remove("localAuthentication").remove("selectedProfileId").apply()
    }
}
