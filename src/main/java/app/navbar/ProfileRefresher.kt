/*
 * Delegates to updateArchivedState on the conversation detail and does nothing else.
 */
package app.navbar

import app.search2.ConversationDetail

suspend fun ConversationDetail.ProfileRefresher() {
    updateArchivedState()
}
