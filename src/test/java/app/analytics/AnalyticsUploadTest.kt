/*
 * Runs against the backend that ConfiguredBackend starts once for the class, signs in, and saves
 * analytics events with the second argument true. It checks two results. First, a user event
 * leaves no row in the local event table afterwards. Second, a like on an article whose channel is
 * set to -1 still reaches the server, which then serves that article as liked.
 */
package app.analytics

import backend.ConfiguredBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import app.navigation.api
import app.navigation.fetchArticle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsUploadTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun aUserEventIsSentToTheInboxAtOnceAndNoLongerStored() {
        ConfiguredBackend.signIn()
        val component = ConfiguredBackend.component
        val events = component.database.analyticsEventDao()
        val stored = runBlocking(Dispatchers.IO) {
            // Clearing up to 50 stored events first means the empty read afterwards depends only
            // on this save.
            events.delete(events.getEvents(50))
            // The payload is a JSON fragment without braces; passing true is expected to send the
            // event rather than keep it stored.
            component.analyticsRepository.saveEvent(AnalyticsEventFactory.createEvent("\"type\": \"search\", \"msg\": \"bridge\"", "event"), true)
            events.getEvents(50)
        }
        assertEquals(listOf<Any>(), stored)
    }

    @Test
    fun anArticleEventOfAnArticleInNoChannelReachesTheServer() {
        val root = ConfiguredBackend.signIn()
        // Setting channelId to -1 turns article 101, as the server serves it, into an article in
        // no channel.
        val article = runBlocking { root.api.fetchArticle(101, null) }.article.copy(channelId = -1)
        runBlocking(Dispatchers.IO) {
            ConfiguredBackend.component.analyticsRepository.saveEvent(AnalyticsEventFactory.createArticleEvent("like_add", article), true)
        }
        // The server's own copy being liked shows that the like_add event was uploaded.
        assertTrue(runBlocking { root.api.fetchArticle(101, null) }.article.liked)
    }
}
