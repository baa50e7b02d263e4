package app.settings

import app.search2.ChildContext

/* The names under which the wizard settings table reads the context. */

/**
 * The signed-in user's profile, which keeps the wizards the user completed; null before it is
 * loaded.
 */
val ChildContext.wizardManager: app.actions.UserProfile? get() = userProfile as app.actions.UserProfile?

/** A section under "config" of the configuration, as a map; null when the configuration has none. */
fun app.channel.AppConfig.section(section: app.channel.ConfigSection): Map<*, *>? =
    getConfigSection(section).castTo(Map::class.java, false)

/** The language that the signed-in user chose in the profile; null when none is set. */
val app.channel.AppConfig.preferredLanguage: String?
    get() = (profileStore.lazyInstance.value as app.actions.UserProfile?)
        ?.getProfileString(app.profiles2.ProfileField.LANGUAGE.key)
