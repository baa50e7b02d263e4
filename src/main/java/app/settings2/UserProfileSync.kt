/*
 * Runs the profile table's preference sync for the given view model.
 */
package app.settings2

internal suspend fun UserProfileSync(model: UserProfileViewModel) {
  model.table.syncPreferences()
}
