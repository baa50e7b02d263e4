/*
 * Clears the user's dismissed-forms preference and records an unset-preference analytics event
 * through the session's preferences. It then sets the channel store's lazy instance to its own
 * current value.
 */
package app.actions

import app.analytics.AnalyticsEventFactory
import utils.DrawableUtils
import app.search2.ChildContext

internal class ClearDismissedFormsTask(
    private val userData: UserProfile,
    private val session: ChildContext
) {
    suspend fun clear() {
        userData.setPreference("dismissedForms", null)

        session.getPreferences()
            .saveEvent(
                AnalyticsEventFactory.createUnsetPreferenceEvent("dismissedForms"),
                false
            )

        // Re-publish the current user data so observers pick up the change.
        val state = session.channelStore.lazyInstance
        DrawableUtils.setValue(state, state.value)
    }
}
