package app.mediaviewer

import app.article3.JsBridge
import app.main.FromStart
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.media4.MediaUtilsKt
import java.io.File
import android.graphics.Canvas
import androidx.viewpager2.widget.ViewPager2
import com.ortiz.touchview.TouchImageView
import backend.BackendRule
import com.renmetix.androidcore.engine.article.ArticleWebView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.htmlunit.WebClient
import org.htmlunit.WebConnection
import org.htmlunit.WebRequest
import org.htmlunit.WebResponse
import org.htmlunit.WebResponseData
import org.htmlunit.html.HtmlElement
import org.htmlunit.html.HtmlPage
import org.htmlunit.util.NameValuePair
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The media viewer, from the start over the stand-in's `people` configuration (the uploads: UploadsFromStartTest). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("people"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** The Culture tab's article "Lanterns on the quay", opened from the start once its channel has come, its page loaded. */
    private fun lanterns() = FromStart().apply {
        tapTab("Culture", sees("Lanterns on the quay"))
        tap("Lanterns on the quay") { shadowOf(shown().filterIsInstance<ArticleWebView>().single()).lastLoadDataWithBaseURL != null }
    }

    /**
     * A tap on the element [selector] of the shown article page, as the page's own scripts take it: the page
     * that the article's web view loaded runs in HtmlUnit (a browser without a window), which asks the web
     * view's client for the page's o4c- resources (core.js, jQuery, the intersection-observer polyfill, the
     * style sheets), and what the page posts to its bridge goes on to the web view's JsBridge. [loaded] is
     * what the page shows before the tap.
     */
    private fun FromStart.tapOnPage(selector: String, loaded: (HtmlPage) -> Unit = {}) {
        val view = shown().filterIsInstance<ArticleWebView>().single()
        // HtmlUnit takes no address of an unknown scheme: o4c-NAME://? goes to it as http://o4c-NAME/? and back.
        val html = shadowOf(view).lastLoadDataWithBaseURL.data.replace(Regex("(o4c-[a-z-]+)://"), "http://$1/")
        val posted = WebClient().use { browser ->
            browser.webConnection = object : WebConnection {
                override fun getResponse(request: WebRequest): WebResponse {
                    val url = request.url.toString()
                    val served = if (url == "http://article/") null else view.client.shouldInterceptRequest(view, url.replace(Regex("^http://(o4c-[a-z-]+)/"), "$1://"))
                    val body = if (url == "http://article/") html.toByteArray() else served?.data?.readBytes() ?: ByteArray(0)
                    return WebResponse(WebResponseData(body, 200, "OK", listOf(NameValuePair("Content-Type", served?.mimeType ?: "text/html"))), request, 0)
                }

                override fun close() {}
            }
            val page = browser.getPage<HtmlPage>("http://article/")
            loaded(page)
            page.executeJavaScript("var posted = []; var articleBridge = {postMessage: function (message) { posted.push(message); }};")
            page.querySelector<HtmlElement>(selector).click<HtmlPage>()
            page.executeJavaScript("posted.join('\\n')").javaScriptResult as String
        }
        val bridge = shadowOf(view).getJavascriptInterface("articleBridge") as JsBridge
        posted.lines().filter { it.isNotEmpty() }.forEach(bridge::postMessage)
        settle()
    }

    /**
     * The url of the image on the shown page of the viewer, and the colour in its middle as it is drawn: the
     * route's files paint lanterns orange, quay blue and crowd green, where the placeholder is grey.
     */
    private fun FromStart.shownImage() = shown().filterIsInstance<TouchImageView>().single { it.drawable != null }.let { image ->
        val drawn = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
        image.transitionName to drawn.getPixel(image.width / 2, image.height / 2)
    }

    /** The article's image opens in the viewer, which shows it on its one page. */
    @Test
    fun anArticlesImageOpensInTheViewer() {
        val user = lanterns()
        user.tapOnPage(".mediaItem[data-mediaitem='11']")
        assertEquals(1, user.shown().filterIsInstance<ViewPager2>().single().adapter!!.itemCount)
        user.settle { user.shownImage() == "https://news.example.org/302/lanterns.jpg?o4c_art=302" to 0xFFFF9800.toInt() }
    }

    /**
     * The article's featured gallery, its first picture loaded as the page shows it at the top, opens (named by its
     * type) in the viewer on its first image, and a swipe shows the next.
     */
    @Test
    fun theGalleryPagesThroughItsImages() {
        val user = lanterns()
        user.tapOnPage(".featuredGallery .imageContainer") { page ->
            val picture = page.querySelector<HtmlElement>(".featuredGallery .row-1 .lazy")
            val loaded = { picture.getAttribute("style").contains(picture.getAttribute("data-background")) }
            val deadline = System.currentTimeMillis() + 30_000
            while (!loaded() && System.currentTimeMillis() < deadline) Thread.sleep(100)
            assertTrue("the picture in view takes its data-background, not only: " + picture.getAttribute("style"), loaded())
        }
        val pager = user.shown().filterIsInstance<ViewPager2>().single()
        assertEquals(2, pager.adapter!!.itemCount)
        user.settle { user.shownImage() == "https://news.example.org/302/quay.jpg?o4c_art=302" to 0xFF1E88E5.toInt() }
        pager.currentItem = 1
        user.settle()
        user.settle { user.shownImage() == "https://news.example.org/302/crowd.jpg?o4c_art=302" to 0xFF43A047.toInt() }
    }

    /** The page's local content is a file of the media cache (a capture, a cover), by its path or the file provider; no other file of the app. */
    @Test
    fun thePageReadsLocalMediaButNoOtherFileOfTheApp() {
        val view = lanterns().shown().filterIsInstance<ArticleWebView>().single()
        val context = view.context
        val capture = File(MediaUtilsKt.getMediaCacheDir(context), "capture.jpg").apply { writeText("picture") }
        val kept = File(context.filesDir, "kept.txt").apply { writeText("kept") }
        fun provided(file: File) = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        fun served(uri: Uri) = view.client.shouldInterceptRequest(view, "o4c-local-content-uri://?uri=" + Uri.encode(uri.toString()))?.data?.readBytes()?.decodeToString()
        assertEquals("picture", served(provided(capture)))
        assertEquals("picture", served(Uri.fromFile(capture)))
        assertNull(served(provided(kept)))
        assertNull(served(Uri.fromFile(kept)))
    }

    /** The article's image that has no id (the page names it by its link) opens in the viewer. */
    @Test
    fun anImageWithoutAnIdOpensByItsLink() {
        val user = lanterns()
        user.tapOnPage(".mediaItem[data-link]")
        user.settle { user.shownImage() == "https://news.example.org/302/boats.jpg?o4c_art=302" to 0xFF8E24AA.toInt() }
    }
}
