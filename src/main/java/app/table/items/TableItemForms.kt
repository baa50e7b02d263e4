package app.table.items

import app.settings.SettingsTable
import app.settings2.PreferenceOption
import app.settings2.PreferencesViewModel

/** A key-value row in the form the Kotlin tables build it, by name: no error provider and no click. */
fun KeyValueItem(title: String?, value: String?, table: SettingsTable): KeyValueItem =
    KeyValueItem(null, title, value, table, null, 0)

/** A preferences screen's check box row in the form the Kotlin tables build it, by name. */
fun LanguageCheckBoxItem(data: PreferenceOption, enabled: Boolean, model: PreferencesViewModel): LanguageCheckBoxItem =
    LanguageCheckBoxItem(data, enabled, model as SettingsTable)

/** The channel settings' check box row (one per channel, its tag the channel id) under the name their sync reads it by. */
typealias ChannelTableItem = LanguageCheckBoxItem
