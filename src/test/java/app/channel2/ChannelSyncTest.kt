/*
 * Checks ChannelSync against ConfiguredBackend, started once for the class. After sign-in, the
 * stored channels and their channeltag rows match the configuration. A sync with a configuration
 * listing only channel 1, with no tags, removes channel 2 and every tag of channel 1.
 */
package app.channel2

import backend.ConfiguredBackend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelSyncTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    /**
     * Reads the channeltag rows of one channel straight from the database; the sequence ends at
     * the first moveToNext that returns false, and use closes the cursor.
     */
    private fun tags(channelId: Long) = ConfiguredBackend.component.database.query("SELECT tag FROM channeltag WHERE channelId = ?", arrayOf(channelId))
        .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }

    @Test
    fun theConfigurationsChannelsAndTagsAreStoredAndDroppedWhenItNoLongerListsThem() {
        ConfiguredBackend.signIn()
        val component = ConfiguredBackend.component
        assertEquals(listOf(1L, 2L), runBlocking { component.database.channelDao().getAllChannels() }.map { it.id }.sorted())
        assertEquals(listOf("city"), tags(1))
        // The sync is fed the base configuration with only its channels list replaced.
        runBlocking { ChannelSync.syncChannels(component.channelSync, ConfiguredBackend.config + ("channels" to listOf(ConfiguredBackend.channel(1, "News", listOf())))) }
        assertEquals(listOf(1L), runBlocking { component.database.channelDao().getAllChannels() }.map { it.id })
        assertEquals(listOf<String>(), tags(1))
    }
}
