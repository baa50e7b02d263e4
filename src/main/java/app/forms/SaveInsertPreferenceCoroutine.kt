/*
 * Stores saveFlag under the poll insert's expandedKey in the inserts section of the app
 * preferences. It does nothing when the channel store holds no value.
 */
package app.forms

import app.actions.ProfileSection

internal suspend fun PollInsert.saveInsertPreference(saveFlag: Boolean) {
  val insertPrefsProfile = this.context.channelStore.lazyInstance.value ?: return
  val preferences = this.context.getPreferences()
  insertPrefsProfile.setAppPreference(
    preferences,
    saveFlag,
    expandedKey,
    ProfileSection.INSERTS
  )
}
