package app.search4

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.crashlytics.internal.BundleBuilder
import app.main.StandInApp
import app.ui.binding.MainContentBinding
import com.renmetix.androidcore.content.search.SearchFragment
import app.article.ui.BookmarkTextCallback
import app.search.SearchFilterValue
import backend.BackendStandIn
import backend.ConfiguredBackend
import utils.DrawableUtils
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun aTagSearchCountsTheArticlesWithThatTag() {
        val root = ConfiguredBackend.signIn()
        // The tag in the parameters starts a search by itself: no text is submitted, yet counts
        // arrive under the key relevance.
        val model: SearchViewModel = ConfiguredBackend.viewModel(root, root, 21, "{\"tag\":\"city\"}")
        @Suppress("UNCHECKED_CAST")
        val counts = ConfiguredBackend.await(model.selectionLive as LiveData<Map<String, Int>>) { it != null }
        assertEquals(mapOf("relevance" to 2), counts)
    }

    @Test
    fun aSubmittedQueryCountsTheArticlesThatHoldItForEachConfiguredEngine() {
        val root = ConfiguredBackend.signIn()
        val model: SearchViewModel = ConfiguredBackend.viewModel(root, root, 21)
        (model.engineLazy.value as BookmarkTextCallback).onTextSubmitted("bridge")
        @Suppress("UNCHECKED_CAST")
        val counts = ConfiguredBackend.await(model.selectionLive as LiveData<Map<String, Int>>) { it != null }
        assertEquals(mapOf("articles" to 1), counts)
        // The submitted text is also kept in queryText for the screen to show.
        assertEquals("bridge", model.queryText.value)
    }

    @Test
    fun choosingATimeFilterSearchesAgainWithinIt() {
        val root = ConfiguredBackend.signIn()
        val model: SearchViewModel = ConfiguredBackend.viewModel(root, root, 21)
        // The filter button's badge follows the chosen filters, as the search screen shows it.
        model.mediator.observeForever { }
        (model.engineLazy.value as BookmarkTextCallback).onTextSubmitted("the")
        @Suppress("UNCHECKED_CAST")
        val counts = model.selectionLive as LiveData<Map<String, Int>>
        // The unfiltered query counts 9 articles. The later await waits for articles == 0, a
        // condition the earlier 9 cannot meet, so it ends only on the answer computed after the
        // filter changes.
        assertEquals(mapOf("articles" to 9), ConfiguredBackend.await(counts) { it != null })
        // The stand-in's articles are older than a year before the run's date.
        DrawableUtils.setValue(model.selectedChannelId, SearchFilterValue.YEAR)
        assertEquals(mapOf("articles" to 0), ConfiguredBackend.await(counts) { it?.get("articles") == 0 })
    }

    /** A query with quotes is logged as it was typed, so the queued events reach the stand-in's inbox. */
    @Test
    fun aQueryWithQuotesReachesTheInboxAsTyped() {
        val root = ConfiguredBackend.signIn()
        val model: SearchViewModel = ConfiguredBackend.viewModel(root, root, 21)
        (model.engineLazy.value as BookmarkTextCallback).onTextSubmitted("\"bridge\"")
        ConfiguredBackend.await(model.selectionLive) { it != null }
        runBlocking(Dispatchers.IO) { ConfiguredBackend.component.mainViewModel.uploadAnalytics() }
        val data = BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }.get(ConfiguredBackend.backend) as Map<*, *>
        // The expected text is the query with its quotes escaped inside the JSON msg value, and
        // the assertion message prints the whole inbox if the check fails.
        assertTrue(data["inbox"].toString(), data["inbox"].toString().contains("\"msg\": \"\\\"bridge\\\"\""))
    }

    /** The search screen opens over its layout's bound views (the tool bar, search box, filter button, tabs and pages) and binds its view model. */
    @Test
    fun theSearchScreenBindsItsViewModel() {
        val root = ConfiguredBackend.signIn()
        val screen = StandInApp.show(R.id.search_graph, BundleBuilder.build(root, null))
        val binding = DataBindingUtil.getBinding<MainContentBinding>(screen.requireView())!!
        // The binding's view model is set after the screen is shown, so the test idles until it
        // appears before comparing identity.
        StandInApp.idleUntil { binding.mViewModel != null }
        assertSame((screen as SearchFragment).viewModel, binding.mViewModel)
        StandInApp.finish()
    }
}
