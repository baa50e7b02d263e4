package app.profile.search

import androidx.paging.PagedList
import app.article.ui.BookmarkTextCallback
import app.grid.cell.ProfileCell
import androidx.lifecycle.LiveData
import backend.ConfiguredBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The people finder: a name typed into its search bar finds the colleagues whose profile holds it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleFinderViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start()
        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun names(model: PeopleFinderViewModel, query: String): List<String?> {
        val before = model.profilesState.value
        (model.headerLazy.value as BookmarkTextCallback).onTextSubmitted(query)
        val list = ConfiguredBackend.await(model.profilesState as LiveData<PagedList<ProfileCell>>) { it != null && it !== before && it.isNotEmpty() }
        return list!!.map { it.profile.lastName }
    }

    @Test
    fun aSearchFindsOthersByNameButNotTheUser() {
        val root = ConfiguredBackend.signIn()
        // The start's refresh loads the user's own profile (refreshData).
        runBlocking(Dispatchers.IO) { ConfiguredBackend.component.mainViewModel.refreshData() }
        val context = runBlocking { root.appConfig.peopleFinderConfig.loadCollectionForContext(root) }
        val model = PeopleFinderViewModel(context, null)
        model.loadContent()
        assertEquals(listOf("Holm"), names(model, "hol"))
        // Ada Berg, whom "be" finds too, is the user herself, and stays out.
        assertEquals(listOf("Holm"), names(model, "be"))
    }
}
