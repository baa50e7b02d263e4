/*
 * Suspends while the view model's message center connects its notifications.
 */
package app.main

private suspend fun connectJob(viewModel: MainViewModel) {
    viewModel.messageCenter.connectNotifications()
}
