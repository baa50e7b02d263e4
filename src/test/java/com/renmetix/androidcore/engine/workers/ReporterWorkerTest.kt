/*
 * Publishes reporter posts through ReporterWorker against the test backend and checks what the
 * server then holds. The worker's input is taken from the work request that
 * buildReporterPostRequest builds, so it gets the same data as a queued post. A new post is looked
 * for in the channel 1 timeline, which is fetched by POST with a collection spec. An edit passes
 * an article id and is checked by reading that article directly.
 */
package com.renmetix.androidcore.engine.workers

import androidx.work.ListenableWorker
import app.reporter.buildReporterPostRequest
import backend.ConfiguredBackend
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReporterWorkerTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun aReporterPostIsPublishedInItsSourceAndAnEditReplacesIt() {
        ConfiguredBackend.signIn()
        // The 1L here matches the channelId that the timeline query below asks for.
        val post = ReporterPostRequestBody(ReporterPostArticle("Harbour festival", "<p>Boats on the river.</p>", null, "Ada Berg", listOf()), listOf(1L), listOf("city"))
        // workSpec.input is the Data that the builder put into the request; the null second
        // argument gives it no article id, so this is a new post.
        val done = ConfiguredBackend.runWorker(ReporterWorker::class.java, buildReporterPostRequest(post, null).workSpec.input)
        assertTrue("$done", done is ListenableWorker.Result.Success)
        // The server lists it with the source's articles now.
        val base = ConfiguredBackend.backend.settings().getValue("com.renmetix.tzorg.platform.loopback.baseUrl")
        // The timeline endpoint takes its query as a POST body listing collection specs; this one
        // asks for channel 1.
        val timeline = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(base + "v2/content/timeline"))
            .POST(HttpRequest.BodyPublishers.ofString("""{"articleCollectionSpecs": [{"channelId": 1}]}""")).build(), HttpResponse.BodyHandlers.ofString()).body()
        assertTrue(timeline, timeline.contains("Harbour festival"))
        // An edit of the user's own article (ARTICLE_ID) replaces it at the server.
        val edit = ReporterPostRequestBody(ReporterPostArticle("Library open until eleven", "<p>Longer hours.</p>", null, "Ada Berg", listOf()), listOf(1L), listOf())
        // Passing "102" makes the request an edit of article 102, the article read back next.
        assertTrue(ConfiguredBackend.runWorker(ReporterWorker::class.java, buildReporterPostRequest(edit, "102").workSpec.input) is ListenableWorker.Result.Success)
        val article = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(base + "v2/content/article/102")).build(), HttpResponse.BodyHandlers.ofString()).body()
        // Reading article 102 directly shows that the new title is stored under the same id.
        assertTrue(article, article.contains("Library open until eleven"))
    }
}
