package app.magazine

import androidx.lifecycle.LiveData
import app.search2.ChannelContext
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
class ArticleListViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun aChannelListsItsArticlesFromTheServer() {
        val root = ConfiguredBackend.signIn()
        val channel = runBlocking { ConfiguredBackend.component.database.channelDao().findById(1) }!!
        val model: ArticleListViewModel = ConfiguredBackend.viewModel(root, ChannelContext(channel, root), 7)
        @Suppress("UNCHECKED_CAST")
        val cells = ConfiguredBackend.await(model.cells as LiveData<List<*>>) { !it.isNullOrEmpty() }
        assertEquals("$cells", 2, cells?.size)
    }
}
