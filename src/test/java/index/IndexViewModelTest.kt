package index

import app.main.StandInApp
import backend.ConfiguredBackend
import backend.ConfiguredBackend.channel
import channel.ChannelItem
import channel.ChannelSectionHeaderItem
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The index screen: its root channels in a flat list, or with sections each top channel heading its children. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IndexViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start(ConfiguredBackend.config + mapOf(
            "channels" to listOf(channel(10, "News", listOf("city")), channel(11, "Sport", listOf("sport")), channel(20, "Desk", listOf("city"))),
            "channelRelations" to listOf(mapOf("child" to 10, "sort" to 0), mapOf("child" to 11, "sort" to 1), mapOf("parent" to 10, "child" to 20, "sort" to 0)),
        ))

        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    @After fun finish() = StandInApp.finish()

    /** The index's rows as the screen's factory (kind 4) makes its view model over [params]; a header row is marked "#". */
    private fun rows(params: String?): List<String> {
        val root = ConfiguredBackend.signIn()
        val model: IndexViewModel = ConfiguredBackend.viewModel(root, root, 4, params)
        return (ConfiguredBackend.await(model.result) { it != null } as List<*>).map {
            (if (it is ChannelSectionHeaderItem) "# " else "") + (it as ChannelItem).context6.channel.title
        }
    }

    @Test
    fun theFlatIndexListsTheRootChannels() = assertEquals(listOf("news", "sport"), rows(null))

    @Test
    fun withSectionsATopChannelHeadsItsChildren() =
        assertEquals(listOf("# news", "desk"), rows("{\"style\":{\"useSections\":true}}"))
}
