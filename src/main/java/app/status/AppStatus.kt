package app.status

import app.analytics.AppPreferencesRepository

/**
 * Whether the app is switched off for its users, which the start checks before it opens any
 * screen (it then shows the app-disabled screen): the discovery service's answer, stored with the
 * magazine configuration at login, says so under "disabled".
 */
object AppStatus {
    /** The stored preferences, handed over by CoreApplication as it builds the graph. */
    @JvmField
    var preferences: AppPreferencesRepository? = null

    @JvmStatic
    fun isAppDisabled(): Boolean =
        preferences?.getPreferencesOrDefault()?.magazineConfiguration?.discoveryServiceResponse?.get("disabled") == true
}
