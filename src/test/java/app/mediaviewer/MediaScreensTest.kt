package app.mediaviewer

import app.article3.JsBridge
import app.main.FromStart
import android.graphics.Bitmap
import android.graphics.Canvas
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
        val user = FromStart()
        user.tapTab("Culture")
        user.tap("Lanterns on the quay")
        user.tapMedia("11")
        assertEquals(1, user.shown().filterIsInstance<ViewPager2>().single().adapter!!.itemCount)
        user.settle { user.shownImage() == "https://news.example.org/302/lanterns.jpg?o4c_art=302" to 0xFFFF9800.toInt() }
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
        user.settle { user.shownImage() == "https://news.example.org/302/quay.jpg?o4c_art=302" to 0xFF1E88E5.toInt() }
        pager.currentItem = 1
        user.settle()
        user.settle { user.shownImage() == "https://news.example.org/302/crowd.jpg?o4c_art=302" to 0xFF43A047.toInt() }
    }
}
