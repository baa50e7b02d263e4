package app.preferences

/**
 * The session values kept in the app's preferences file (CoreApplication builds two over the same
 * file: MainViewModel's sessionCache and pushHandler): the push token registered for this device
 * and the selected profile; and whether the app lock is active for the signed-in user.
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

    /**
     * The app lock is active for the signed-in user once they have passed it (set a PIN or entered
     * it) in this process: a return from the background locks again, and a start (a new process)
     * asks for the PIN where the configuration forces the lock.
     */
    private var active = false

    fun isActive(): Boolean = active

    fun activate() {
        active = true
    }

    /** Ends the app lock of the previous user, with their profile selection. */
    fun clear() {
        active = false
        store.sharedPreferences.edit().remove("selectedProfileId").apply()
    }
}
