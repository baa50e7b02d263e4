/*
 * Extension that refreshes a SettingsTable by saving its settings.
 */
package app.settings2

import app.settings.SettingsTable

internal suspend fun SettingsTable.TableRefresh() {
  saveSettings()
}
