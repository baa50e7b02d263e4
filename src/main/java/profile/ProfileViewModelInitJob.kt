/*
 * Initializes the view model with its context's analytics.
 */
package profile

internal class ProfileViewModelInitJob(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        val analytics = viewModel.context.analytics
        viewModel.initialize(analytics)
    }
}
