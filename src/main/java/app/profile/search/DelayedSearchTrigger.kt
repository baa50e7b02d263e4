package app.profile.search

import kotlinx.coroutines.delay

class DelayedSearchTrigger(
    private val viewModel: PeopleFinderViewModel,
    private val searchTerm: String,
) {
    suspend fun trigger() {
        // Waits 250 ms before publishing; cancelling this coroutine during the wait drops the
        // term.
        delay(250)
        viewModel.searchText.value = searchTerm
    }
}
