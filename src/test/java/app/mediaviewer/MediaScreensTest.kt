package app.mediaviewer

import app.article3.JsBridge
import app.main.FromStart
import androidx.viewpager2.widget.ViewPager2
import com.ortiz.touchview.TouchImageView
import backend.BackendRule
import com.renmetix.androidcore.engine.article.ArticleWebView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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

    /** The page's tap on a media item, as the page's bridge gets it (the page's script runs not here). */
    private fun FromStart.tapMedia(id: String) {
        val page = shown().filterIsInstance<ArticleWebView>().single()
        (shadowOf(page).getJavascriptInterface("articleBridge") as JsBridge).postMessage("""{"type":"media","mediaItemId":"$id"}""")
        settle()
    }

    /** The url of the image on the shown page of the viewer. */
    private fun FromStart.shownImage() = shown().filterIsInstance<TouchImageView>().single { it.drawable != null }.transitionName

    /** The article's image opens in the viewer, which shows it on its one page. */
    @Test
    fun anArticlesImageOpensInTheViewer() {
        val user = FromStart()
        user.tapTab("Culture")
        user.tap("Lanterns on the quay")
        user.tapMedia("11")
        assertEquals(1, user.shown().filterIsInstance<ViewPager2>().single().adapter!!.itemCount)
        assertEquals("https://news.example.org/302/lanterns.jpg?o4c_art=302", user.shownImage())
    }

    /** The article's gallery opens in the viewer on its first image, and a swipe shows the next. */
    @Test
    fun theGalleryPagesThroughItsImages() {
        val user = FromStart()
        user.tapTab("Culture")
        user.tap("Lanterns on the quay")
        user.tapMedia("12")
        val pager = user.shown().filterIsInstance<ViewPager2>().single()
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals("https://news.example.org/302/quay.jpg?o4c_art=302", user.shownImage())
        pager.currentItem = 1
        user.settle()
        assertEquals("https://news.example.org/302/crowd.jpg?o4c_art=302", user.shownImage())
    }
}
