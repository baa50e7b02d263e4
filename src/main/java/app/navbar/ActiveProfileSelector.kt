/*
 * Routes through a new router to the first profile that is not the root context's current one.
 */
package app.navbar

import android.view.View
import app.search2.ProfileContext2

suspend fun ConversationBar.ActiveProfileSelector(triggerAiDr: View) {
    context.profiles.value
        ?.firstOrNull { profile ->
            val current = context.rootContext.currentValue
            // When no profile is current, the first profile matches; a null list or no match opens
            // nothing.
            current == null || profile.uid != current.uid
        }
        ?.let {
            context.createRouter().handleContent(ProfileContext2(it, context), triggerAiDr, true)
        }
}
