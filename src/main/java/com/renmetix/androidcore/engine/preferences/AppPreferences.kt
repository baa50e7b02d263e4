package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Fields without defaults must be present in stored JSON. An absent language takes the device
 * locale at parse time.
 */
@JsonClass(generateAdapter = true)
data class AppPreferences(

    val resourcesChecksum: String? = null,

    val numberOfAppStarts: Int,

    val hasCompletedLogin: Boolean,

    val hasLoggedInWithAlternativeClient: Boolean = false,

    val hasLocalAuthenticationEnabled: Boolean,

    val language: String = Locale.getDefault().language,

    val airplaneModeEnabled: Boolean = false,

    val airplaneModeOverCellular: Boolean = false,

    val magazineConfiguration: MagazineConfiguration = MagazineConfiguration(),

    val requestedNotificationsPermission: Boolean = false,
)
