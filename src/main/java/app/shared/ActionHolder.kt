package app.shared

import androidx.lifecycle.MutableLiveData
import app.network.ConstantState
import app.prefs.PreferenceStore
import utils.DrawableUtils

/**
 * One holder type covers many roles. Kind and the chosen constructor decide what value and extra
 * hold, and each method casts them to those types, so a method called on a holder built for
 * another role throws ClassCastException.
 */
class ActionHolder {
    val kind: Int
    val value: Any?
    val extra: Any?
    /** Kind 15's live access token, under the name the plugin pages follow it by; null for the other kinds. */
    @JvmField val state: ConstantState<String?>?

    constructor(kind: Int, extra: Any?, value: Any?, flag: Boolean) {
        this.kind = kind
        this.extra = extra
        this.value = value
        this.state = null
    }

    constructor(value: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
        this.state = null
    }

    /**
     * The live token is seeded from preferences here, so observers see the stored token before any
     * save.
     */
    constructor(bufferWriter: PreferenceStore) {
        kind = 15
        value = bufferWriter
        val tokenState = ConstantState<String?>()
        extra = tokenState
        state = tokenState
        DrawableUtils.setValue(tokenState, getAuthToken())
    }

    fun getAuthToken(): String? {
        return (value as PreferenceStore).sharedPreferences.getString("authToken", null)
    }

    /** A null token removes the stored one (putString with null removes the key). */
    fun saveAuthToken(authToken: String?) {
        val edit = (value as PreferenceStore).sharedPreferences.edit()
        edit.putString("authToken", authToken)
        // apply writes to disk asynchronously, while the live token updates at once.
        edit.apply()
        DrawableUtils.setValue(extra as MutableLiveData<String?>, authToken)
    }

    /** [saveAuthToken] under the name the debug screen's property wipe clears the session by. */
    fun set(authToken: String?) = saveAuthToken(authToken)

}
