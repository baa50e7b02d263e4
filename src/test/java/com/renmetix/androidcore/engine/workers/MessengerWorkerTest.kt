/*
 * Sends chat messages through MessengerWorker against the test backend and reads them back over
 * plain HTTP from the backend's messages endpoint for conversation 11. The send helper serialises
 * a NewMessageBody with the app's Moshi instance and passes it as work input together with the
 * conversation and sender ids. Each test signs in and refreshes the conversation repository before
 * sending. One test also passes input that cannot be parsed and expects a failure; the other
 * checks that a remote image goes out with the text.
 */
package com.renmetix.androidcore.engine.workers

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import backend.ConfiguredBackend
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBodyJsonAdapter
import app.json3.JsonCodec
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessengerWorkerTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    /** Runs the upload of a message to [conversation] as MessageSender queues it. */
    private fun send(text: String, conversation: String, media: List<MediaItem>? = null) = ConfiguredBackend.runWorker(MessengerWorker::class.java, workDataOf(
        "MSG_BODY" to NewMessageBodyJsonAdapter(JsonCodec.moshi().moshi).toJson(NewMessageBody(text, mediaItems = media)), "CONVERSATION_ID" to conversation, "SENDER_ID" to "u1"))

    @Test
    fun aQueuedMessageIsSentToItsConversationAndAMalformedOneFails() {
        ConfiguredBackend.signIn()
        // refreshAll suspends, so runBlocking holds the test thread until the conversations are
        // loaded, before the worker runs.
        runBlocking { ConfiguredBackend.component.mainViewModel.conversationRepository.refreshAll() }
        // The success is matched by type, not by equality, because a success may carry output data
        // that equals() would compare.
        assertTrue(send("On the tram now", "11") is ListenableWorker.Result.Success)
        val base = ConfiguredBackend.backend.settings().getValue("com.renmetix.tzorg.platform.loopback.baseUrl")
        // The messages are fetched with java.net.http rather than the app's own client, so the
        // check sees what the server stored.
        val messages = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(base + "conversations/11/messages")).build(), HttpResponse.BodyHandlers.ofString()).body()
        assertTrue(messages, messages.contains("On the tram now"))
        // A body that does not parse can't succeed on a retry either.
        assertEquals(ListenableWorker.Result.failure(), ConfiguredBackend.runWorker(MessengerWorker::class.java, workDataOf("MSG_BODY" to "{}", "CONVERSATION_ID" to null)))
    }

    @Test
    fun aQueuedMessageKeepsItsRemoteMedia() {
        ConfiguredBackend.signIn()
        runBlocking { ConfiguredBackend.component.mainViewModel.conversationRepository.refreshAll() }
        // A photo already on the server (not local) is sent on as it is, not dropped.
        val photo = MediaItem(mapOf("url" to "https://example.org/harbour.jpg"), MediaItemType.IMAGE)
        assertTrue(send("The harbour today", "11", listOf(photo)) is ListenableWorker.Result.Success)
        val base = ConfiguredBackend.backend.settings().getValue("com.renmetix.tzorg.platform.loopback.baseUrl")
        val messages = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(base + "conversations/11/messages")).build(), HttpResponse.BodyHandlers.ofString()).body()
        // Finding the image's file name in the stored messages shows that the media entry reached
        // the server along with the text.
        assertTrue(messages, messages.contains("harbour.jpg"))
    }
}
