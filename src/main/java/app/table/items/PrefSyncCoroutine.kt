package app.table.items

/**
 * Skips the sync when the preference already matches the saved one.
 */
private suspend inline fun NewsletterSubscribeItem.prefSync() {
    // Prepare a sync of the preference only if it differs from the saved one.
    if (this.subscribed != savedPreference) {
        settingsTable.run {
            // When there is no current value, nothing is synced.
            context.currentValue?.setPreferenceAndPrepareSync(context.analytics, preferenceKey, subscribed)
        }
    }
}
