package app.preferences

import app.settings.SettingsTable

/** A settings table whose rows save user preferences (the language table), under the name PreferenceSaver uses. */
typealias PreferenceSettingsTable = SettingsTable
