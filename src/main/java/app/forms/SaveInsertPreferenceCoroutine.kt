package app.forms

import app.actions.ProfileSection

internal suspend fun PollInsert.saveInsertPreference(saveFlag: Boolean) {
  // Does nothing while the state flow holds null.
  val insertPrefsProfile = this.context.channelStore.stateFlow.value ?: return
  val preferences = this.context.preferences
  insertPrefsProfile.setAppPreference(
    preferences,
    saveFlag,
    insert,
    ProfileSection.INSERTS
  )
}
