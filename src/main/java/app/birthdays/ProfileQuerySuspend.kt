package app.birthdays

import androidx.lifecycle.LiveDataScope
import app.crashlytics.internal.DispatchAdapter
import app.search2.ProfileCollectionContext
import app.network.g0_2
import binding.ArgumentBinder

suspend fun BirthdaysViewModel.query(context: ProfileCollectionContext, searchTerm: String?, emitFn: LiveDataScope<Any?>) {
    // Null and empty searchTerm both take the unfiltered branch; isSortEnabled picks the DAO
    // variant in each branch.
    // Each row becomes the profile's context (kind 15); each page is grouped by the day of the
    // next birthday, the next first, the first of each day its header (the default kind).
    val profiles = (if (!searchTerm.isNullOrEmpty()) {
        if (isSortEnabled) {
            context.database.profileDao().searchProfilesByFirstName(context.collection.id, escapeMySQLWildCharacterSearch('*', "*", searchTerm), emptyList<String>())
        } else {
            context.database.profileDao().searchProfilesByLastName(context.collection.id, escapeMySQLWildCharacterSearch('*', "*", searchTerm), emptyList<String>())
        }
    } else {
        if (isSortEnabled) {
            context.database.profileDao().queryProfilesByFirstName(context.collection.id, emptyList<String>())
        } else {
            context.database.profileDao().queryProfilesByLastName(context.collection.id, emptyList<String>())
        }
    }).map { DispatchAdapter(context, 15).apply(it) }.mapByPage { DispatchAdapter(this, 16).apply(it) as List<Any> }

    // The collection is synced when the view model is made (ProfileSaveSuspend), so the list's
    // end starts no further load.
    emitFn.emitSource(g0_2.e(ArgumentBinder.createPagingFlow(profiles, getPagingConfig(), null, 14)))
}
