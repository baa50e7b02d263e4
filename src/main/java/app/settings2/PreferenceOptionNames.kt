package app.settings2

/** PreferenceOption (tag, label, preference field) under the names the channel settings and profile tables build it by. */
typealias ChannelSettingsRow = PreferenceOption
typealias ChecklistOption = PreferenceOption
