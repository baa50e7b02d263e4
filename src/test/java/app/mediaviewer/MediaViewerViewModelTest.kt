package app.mediaviewer

import android.net.Uri
import app.article.ArticleScreens
import backend.BackendRule
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaViewerViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    private fun open(params: String) =
        ArticleScreens.viewModel(ArticleScreens.rootDestination(params), 9, MediaViewerViewModel::class.java)

    /**
     * One conversation entry of type image at 640 x 480.
     */
    private fun image(url: String) = """{"type":"image","data":{"url":"$url","w":640,"h":480}}"""

    @Test
    fun aConversationsImagesOpenOnePageEachCountedAsThePagerMoves() {
        // An entry without its size is no image: it gives no page.
        val model = open("""{"conversationMedia":[${image("http://127.0.0.1/a.png")},{"data":{"url":"http://127.0.0.1/b.png"}},${image("http://127.0.0.1/c.png")}]}""")
        // The cast fails the test if any item is not a MediaPageItem.
        val pages = model.items.map { (it as MediaPageItem).mediaItem.url }
        // The b.png entry has no type and no size, so it is dropped and a and c keep their order.
        assertEquals(listOf("http://127.0.0.1/a.png", "http://127.0.0.1/c.png"), pages)
        // On the first of two pages, the counter reads 1/2.
        model.updateCounter()
        assertEquals("1/2", model.state.configuredTitle)
        // The pager shows the second page.
        model.pageCallback.onPageScrolled(1, 0f, 0)
        // Pager position 1 counts from 1, so it shows as 2/2.
        assertEquals("2/2", model.state.configuredTitle)
    }

    @Test
    fun anArticlesMediaOpensTheNamedImageOrGalleryElseTheFirstOfItsType() {
        // Article 301 holds an image (1) and a gallery of two (2).
        fun pages(params: String) = ArticleScreens.viewModel(ArticleScreens.articleDestination(301, params), 9, MediaViewerViewModel::class.java)
            .items.map { (it as MediaPageItem).mediaItem.url }
        // Cuts off the query and the path, so only the file name remains.
        val name = { url: String -> url.substringBefore('?').substringAfterLast('/') }
        // Id 2 names the gallery, which opens on both of its pictures.
        assertEquals(listOf("choir.jpg", "stage.jpg"), pages("""{"type":"media","mediaItemId":"2"}""").map(name))
        // The article has no item with id 7, so the first item of type img opens, which is
        // hall.jpg.
        val hall = pages("""{"type":"media","mediaItemId":"7","mediaItemType":"img"}""")
        assertEquals(listOf("hall.jpg"), hall.map(name))
        // A link that the page posts names the image by its url.
        assertEquals(hall, pages("""{"type":"link","link":"o4c://media?url=${Uri.encode(hall[0])}"}"""))
    }

    @Test
    fun theCounterIsLeftToThePagerForAnotherTargetOrASinglePage() {
        val two = "${image("http://127.0.0.1/a.png")},${image("http://127.0.0.1/c.png")}"
        // With a targetIndex, or with only one page, updateCounter leaves the title null.
        val targeted = open("""{"targetIndex":1,"conversationMedia":[$two]}""").apply { updateCounter() }
        val single = open("""{"conversationMedia":[${image("http://127.0.0.1/a.png")}]}""").apply { updateCounter() }
        assertEquals(null, targeted.state.configuredTitle)
        assertEquals(null, single.state.configuredTitle)
    }
}
