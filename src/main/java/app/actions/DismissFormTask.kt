/*
 * Adds a form's numeric id to the user's dismissed-forms list and stores the new list as a
 * preference. It records a set-preference analytics event carrying that list, then re-publishes
 * the channel store's value.
 */
package app.actions

import app.analytics.AnalyticsEventFactory
import app.forms.InsertForm
import utils.DrawableUtils
import app.json3.JsonCodec
import app.search2.ChildContext

internal class DismissFormTask(
    private val form: InsertForm,
    private val userData: UserProfile,
    private val sessionHolder: ChildContext
) {
    suspend fun dismiss(): Unit? {
        // A form without a numeric id returns null and changes nothing; otherwise Unit is
        // returned, whether or not anything was written.
        val id = form.numericId ?: return null
        val dismissedForms = userData.dismissedForms

        // Ids that are already dismissed skip the write, the event and the re-publish, so repeated
        // dismissals never add a duplicate entry.
        if (!dismissedForms.contains(id)) {
            val newDismissed = dismissedForms
                .toMutableList()
                .apply {
                    add(id)
                }

            userData.setPreferenceAny("dismissedForms", newDismissed)

            sessionHolder
                .getPreferences()
                .saveEvent(
                    AnalyticsEventFactory.createEvent(
                        "\"data\": " + JsonCodec.format("{\"#set\": { \"dismissedForms\": $newDismissed } }"),
                        "userPreferences"
                    ),
                    false
                )

            // Re-publish the current user data so observers pick up the change.
            val state = sessionHolder.channelStore.lazyInstance
            DrawableUtils.setValue(state, state.value)
        }
        return Unit
    }
}
