package app.profile.search

import app.navbar.IconButton
import app.search2.ProfileCollectionContext
import app.navbar.NavigationBarConfig
import app.style.IconSource
import android.view.View
import androidx.navigation.Navigation
import app.crashlytics.internal.BundleBuilder
import app.navhelper.NavigationHelper
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BirthdaysLoader(
    private val viewModel: PeopleFinderViewModel,
    private val params: NavigationBarConfig,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block that PeopleFinderViewModel.loadContent launches. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { load() }

    suspend fun load() {
        // Only the database read moves to Dispatchers.IO; building the item and publishing the
        // header stay on the caller's context.
        val collection = withContext(Dispatchers.IO) {
            ProfileCollectionLoader(viewModel).load()
        }

        val repository = ProfileCollectionContext(
            collection,
            viewModel.context,
            true
        ).apply {
            initialized = true
        }

        // Flags 2 and 8 leave out the image and the menu handler; the collection context stays. A
        // tap opens the birthdays screen of that context.
        val birthdaysItem = IconButton(
            IconSource.BIRTHDAYS,
            null,
            "Birthdays",
            null,
            repository,
            { view: Any? ->
                NavigationHelper.navigate(Navigation.findNavController(view as View), R.id.to_birthdaysFragment, BundleBuilder.build(repository, null))
            },
            10,
        )
        // Stored before the header is published, so it is already set when observers see the new
        // header.
        viewModel.iconButton = birthdaysItem

        // copy keeps the other params fields and replaces the buttons with this single item.
        viewModel.pageState.value = NavigationBarConfig.copy(params, null, null,
            listOf(birthdaysItem), false, 2031
        )
    }
}
