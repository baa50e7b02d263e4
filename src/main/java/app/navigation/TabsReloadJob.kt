/*
 * Reloads the tabs by running a SyncJob under the toggle lock.
 */
package app.navigation

import app.channel.SyncJob
import app.tasks.Tasks

suspend fun ArticleDetailViewModel.reloadTabs() {
    Tasks.withLock(toggle, SyncJob(this, null, 5))
}
