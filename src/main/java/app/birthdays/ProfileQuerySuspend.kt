package app.birthdays

import Dd.d_2
import androidx.lifecycle.LiveDataScope
import app.search2.ProfileCollectionContext
import app.network.g0_2

suspend fun <T> BirthdaysViewModel.query(context: ProfileCollectionContext, searchTerm: String?, emitFn: LiveDataScope<T>) {
    // Null and empty searchTerm both take the unfiltered branch; isSortEnabled picks the DAO
    // variant in each branch.
    val profiles = (if (!searchTerm.isNullOrEmpty()) {
        if (isSortEnabled) {
            repository.database.profileDao().searchProfilesByFirstName(context.collection.id, escapeMySQLWildCharacterSearch('*', "*", searchTerm), emptyList())
        } else {
            repository.database.profileDao().searchProfilesByLastName(context.collection.id, escapeMySQLWildCharacterSearch('*', "*", searchTerm), emptyList())
        }
    } else {
        if (isSortEnabled) {
            repository.database.profileDao().queryProfilesByFirstName(context.collection.id, emptyList())
        } else {
            repository.database.profileDao().queryProfilesByLastName(context.collection.id, emptyList())
        }
    }).onEach {
        // Reaching the end of the paginated list triggers loadCount on the collection context.
        if (it.endOfPaginatedList) {
            context.loadCount()
        }
    }.entity { pagingConfig }

    emitFn.emitSource(g0_2.e(d_2.n0(profiles, ioContext, null, 14)))
}
