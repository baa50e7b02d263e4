package app.birthdays

import androidx.lifecycle.LiveDataScope
import app.search2.ProfileCollectionContext

/** The liveData block that MultiCaseLambda kind 5 builds for each search term: runs [query]. */
class BirthdaysQueryLoader(
    private val viewModel: BirthdaysViewModel,
    private val context: ProfileCollectionContext,
    private val searchTerm: String?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) { viewModel.query(context, searchTerm, scope) }
}
