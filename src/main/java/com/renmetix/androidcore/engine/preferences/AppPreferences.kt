/*
 * Holds the app's persisted preference state as an immutable data class, which
 * AppPreferencesJsonAdapter reads and writes. Java callers get two mask-driven entry points, both
 * counted in field order, with opposite meanings. In the secondary constructor a set bit selects
 * the field's default. In the companion copy a set bit keeps the value from an existing instance.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * numberOfAppStarts, hasCompletedLogin and hasLocalAuthenticationEnabled have no default and must
 * always be given; the mask constructor ignores their bits 1, 2 and 4. The language default is the
 * current locale's language, taken anew at each construction.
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
) {
    /**
     * For Java callers that give every field: each set bit of [mask], counted in field order, takes
     * that field's default instead of the given value, as Kotlin's default arguments would.
     */
    constructor(
        resourcesChecksum: String?, numberOfAppStarts: Int, hasCompletedLogin: Boolean,
        hasLoggedInWithAlternativeClient: Boolean, hasLocalAuthenticationEnabled: Boolean, language: String?,
        airplaneModeEnabled: Boolean, airplaneModeOverCellular: Boolean, magazineConfiguration: MagazineConfiguration?,
        requestedNotificationsPermission: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) null else resourcesChecksum,
        numberOfAppStarts,
        hasCompletedLogin,
        if (mask and (1 shl 3) != 0) false else hasLoggedInWithAlternativeClient,
        hasLocalAuthenticationEnabled,
        if (mask and (1 shl 5) != 0) Locale.getDefault().language else language!!,
        if (mask and (1 shl 6) != 0) false else airplaneModeEnabled,
        if (mask and (1 shl 7) != 0) false else airplaneModeOverCellular,
        if (mask and (1 shl 8) != 0) MagazineConfiguration() else magazineConfiguration!!,
        if (mask and (1 shl 9) != 0) false else requestedNotificationsPermission,
    )

    companion object {
        /**
         * copy for Java callers: each set bit of [mask], counted in field order, keeps the field of
         * [prefs]. The Java callers give no value for hasLocalAuthenticationEnabled (bit 4): it is
         * always kept.
         */
        @JvmStatic
        fun copy(
            prefs: AppPreferences, resourcesChecksum: String?, numberOfAppStarts: Int, hasCompletedLogin: Boolean,
            hasLoggedInWithAlternativeClient: Boolean, language: String?,
            airplaneModeEnabled: Boolean, airplaneModeOverCellular: Boolean, magazineConfiguration: MagazineConfiguration?,
            requestedNotificationsPermission: Boolean, mask: Int,
        ): AppPreferences {
            // Example: mask 0b10 keeps prefs.numberOfAppStarts and takes every other field but
            // hasLocalAuthenticationEnabled from the arguments, while a mask of 0 takes all of
            // them.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // With bit 5 or bit 8 clear, a null language or magazineConfiguration throws
            // NullPointerException; the same holds in the mask constructor.
            return AppPreferences(
                if (keep(0)) prefs.resourcesChecksum else resourcesChecksum,
                if (keep(1)) prefs.numberOfAppStarts else numberOfAppStarts,
                if (keep(2)) prefs.hasCompletedLogin else hasCompletedLogin,
                if (keep(3)) prefs.hasLoggedInWithAlternativeClient else hasLoggedInWithAlternativeClient,
                prefs.hasLocalAuthenticationEnabled,
                if (keep(5)) prefs.language else language!!,
                if (keep(6)) prefs.airplaneModeEnabled else airplaneModeEnabled,
                if (keep(7)) prefs.airplaneModeOverCellular else airplaneModeOverCellular,
                if (keep(8)) prefs.magazineConfiguration else magazineConfiguration!!,
                if (keep(9)) prefs.requestedNotificationsPermission else requestedNotificationsPermission,
            )
        }
    }
}
