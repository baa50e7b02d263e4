/*
 * Checks the search view model's channel filter against a backend configured with three channels.
 * News and Sport sit at the top, ordered by their sort values 0 and 1, and Desk sits under News
 * through the relation naming parent 1. The rows load in a blocking call, and binding one row then
 * updates both the model's selected channel and its filter arguments.
 */
package app.channels.search

import android.view.View
import app.main.StandInApp
import app.search2.ChannelContext
import app.search4.SearchViewModel
import backend.ConfiguredBackend
import backend.ConfiguredBackend.channel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The search screen's channel filter: the channels to search in, and the one checked narrows the search. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchFilterListTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start(ConfiguredBackend.config + mapOf(
            "channels" to listOf(channel(1, "News", listOf()), channel(2, "Sport", listOf()), channel(3, "Desk", listOf())),
            "channelRelations" to listOf(mapOf("child" to 1, "sort" to 0), mapOf("child" to 2, "sort" to 1), mapOf("parent" to 1, "child" to 3, "sort" to 0)),
        ))

        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    /**
     * Finishes the app after each test, while the backend keeps running for the whole class.
     */
    @After fun finish() = StandInApp.finish()

    @Test
    fun aCheckedChannelNarrowsTheSearchToIt() {
        val root = ConfiguredBackend.signIn()
        val model: SearchViewModel = ConfiguredBackend.viewModel(root, root, 21)
        val filter = model.topicLazy.value as SearchFilterList
        // The rows come back with lowercase labels, so the served "News" is listed as "news".
        val rows = runBlocking { filter.loadFilterItems() }
        // A child channel is named under its parent.
        assertEquals(listOf("news", "sport", "desk < news"), rows.map { it.checkBoxState.label })
        // Binding the third row, Desk, with true makes the model select channel 3.
        filter.onItemBound(rows[2], View(RuntimeEnvironment.getApplication()), true)
        assertEquals(3L, (model.selectedChannel.value as ChannelContext).channel.id)
        // The narrowing shows up as that id in string form, "3", under articles and channels, and
        // it is the only entry in the arguments.
        assertEquals(mapOf("articles" to mapOf("channels" to listOf("3"))), model.filterArgsLive.value)
    }
}
