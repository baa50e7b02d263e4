package app.profile.search

import android.os.Looper
import androidx.paging.PagedList
import app.article.ui.BookmarkTextCallback
import app.grid.cell.ProfileCell
import channel.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The people finder: a name typed into its search bar finds the colleagues whose profile holds it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleFinderViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInApp.start()
        @AfterClass @JvmStatic fun stop() = SignedInApp.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun names(model: PeopleFinderViewModel, query: String): List<String?> {
        val before = model.profilesState.value
        (model.headerLazy.value as BookmarkTextCallback).onTextSubmitted(query)
        val deadline = System.currentTimeMillis() + 10_000
        var list: PagedList<ProfileCell>? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            list = model.profilesState.value as PagedList<ProfileCell>?
            if (list != null && list !== before && list.isNotEmpty()) break
            Thread.sleep(20)
        }
        return list!!.map { it.profile.lastName }
    }

    @Test
    fun aSearchFindsOthersByNameButNotTheUser() {
        SignedInApp.signIn()
        val root = SignedInApp.rootContext()
        val context = runBlocking { root.appConfig.peopleFinderConfig.loadCollectionForContext(root) }
        val model = PeopleFinderViewModel(context, null)
        model.loadContent()
        model.profilesState.observeForever { }
        assertEquals(listOf("Holm"), names(model, "hol"))
        // Ada Berg, whom "be" finds too, is the user herself, and stays out.
        assertEquals(listOf("Holm"), names(model, "be"))
    }
}
