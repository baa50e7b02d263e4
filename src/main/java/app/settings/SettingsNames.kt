package app.settings

import app.search2.ChildContext
import i18n.Translator

/* The names under which the settings tables read the context's translator. */

/** The translator of the configuration in force (the context chain's settingsManager). */
val ChildContext.locale: Translator get() = settingsManager

/**
 * A text that the configuration gives as a translation path, translated; a text that no
 * translation holds is shown as it is.
 */
fun Translator.translate(text: String): String = lookup(text) ?: text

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
