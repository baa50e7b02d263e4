/*
 * Copies channel notification toggles from the channels section of the preferences view model into
 * the user profile, then saves the profile and, when auto-refresh is on, uploads analytics. A
 * checksum taken before and after the writes tells whether any toggle differed, so an unchanged
 * profile is neither saved nor uploaded. An upload failure is caught and shown as a generic error
 * dialog.
 */
package app.settings2

import app.actions.UserProfile
import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import app.settings.TableSection
import app.table.items.ChannelTableItem
import app.version2.DialogHelper
import i18n.StringKey

class ChannelNotificationSync(
    private val settings: UserProfile,
    private val owner: PreferencesViewModel,
) {
    suspend fun sync() {
        // Snapshot taken before any write; the comparison after the loop depends on it.
        val checksum = settings.calculateChecksum()
        // Push every channel toggle that differs from the profile into the preferences
        (owner.sectionData.value as? List<TableSection> ?: return).forEach { section ->
            if (section.icon == "channels") {
                section.items.forEach { item ->
                    if (item is ChannelTableItem) {
                        // Only toggles that differ are written. The tag must parse as a Long, and
                        // the key for tag "42" is "renmetixNotifications.channels.42".
                        if (item.visibleState.get() != settings.hasNotificationEnabledForChannelId(item.channel.tag.toLong())) {
                            settings.setPreferenceAndPrepareSync(
                                owner.childContext.getPreferences(),
                                listOf("renmetixNotifications", "channels", item.channel.tag).joinToString("."),
                                item.visibleState.get()
                            )
                        }
                    }
                }
            }
        }
        // Equal checksums mean no toggle differed, so the store and the upload are both skipped.
        if (settings.calculateChecksum() == checksum) return
        val store = owner.childContext.channelStore
        store.saveUserProfile(settings)
        // The profile is saved even when auto-refresh is off; only the upload depends on it.
        if (!owner.autoRefresh) return
        try {
            owner.childContext.router.uploadAnalytics()
        } catch (t: Throwable) {
            // Any Throwable from the upload becomes the generic error dialog, and the profile
            // saved above stays saved.
            DialogHelper.showDialog(
                scheduler = owner.childContext.scheduler,
                alertParams = AlertParamsFactory.create(
                    AlertParams.factory,
                    owner.childContext.settingsManager,
                    StringKey.UNKNOWN_ERROR_TITLE,
                    StringKey.UNKNOWN_ERROR_MESSAGE,
                )
            )
        }
    }
}
