package app.table.items

/**
 * Skips the sync when the preference already matches the saved one.
 */
private suspend inline fun NewsletterSubscribeItem.prefSync() {
    // Prepare a sync of the preference only if it differs from the saved one.
    if (this.subscribed != savedPreference) {
        table.run {
            // When there is no current value, nothing is synced.
            context.userProfile?.setPreferenceAndPrepareSync(context.analytics, preferenceKey, subscribed)
        }
    }
}

/** The sync as the block that NewsletterSubscription runs. */
class PrefSyncCoroutine(
    private val item: NewsletterSubscribeItem,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { item.prefSync() }
}
