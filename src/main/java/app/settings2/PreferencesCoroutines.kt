package app.settings2

import app.actions.UserProfile
import app.search2.RootContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The channel notification table's load, launched when the table is made (PreferencesViewModel):
 * builds its sections through ChannelSettingsLoader.
 */
class PreferencesLoadCoroutine(
    private val table: PreferencesViewModel,
    private val context: RootContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChannelSettingsLoader(table, context).load()
}

/**
 * The channel notification table's save (PreferencesViewModel.saveSettings): writes the changed
 * toggles into the user's profile through ChannelNotificationSync.
 */
class PreferencesSaveCoroutine(
    private val user: UserProfile,
    private val table: PreferencesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChannelNotificationSync(user, table).sync()
}
