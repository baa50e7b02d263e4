/*
 * Waits 250 ms, then sets the view model's profilesSource to the search term.
 */
package app.profile.search

import kotlinx.coroutines.delay

class DelayedSearchTrigger(
    private val viewModel: PeopleFinderViewModel,
    private val searchTerm: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { trigger() }

    suspend fun trigger() {
        // delay is cancellable, so if the coroutine is cancelled during the wait, the term is
        // never set.
        delay(250)
        viewModel.profilesSource.value = searchTerm
    }
}
