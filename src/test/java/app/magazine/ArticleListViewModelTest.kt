/*
 * Runs ArticleListViewModel on channel 1 of the configured backend. It waits for its cells, then
 * binds the first cell into its own row layout. It clicks that row and waits for the network
 * client's actions to show a BottomNavigationHandler.
 */
package app.magazine

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.attachments.BottomNavigationHandler
import app.gallery.ContentItem
import app.main.actions
import app.search2.ChannelContext
import backend.ConfiguredBackend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleListViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    /**
     * Signs in, loads channel 1 from the database, and waits until the model's cells are neither
     * null nor empty.
     */
    private fun channelCells(): List<*>? {
        val root = ConfiguredBackend.signIn()
        val channel = runBlocking { ConfiguredBackend.component.database.channelDao().findById(1) }!!
        val model: ArticleListViewModel = ConfiguredBackend.viewModel(root, ChannelContext(channel, root), 7)
        @Suppress("UNCHECKED_CAST")
        return ConfiguredBackend.await(model.cells as LiveData<List<*>>) { !it.isNullOrEmpty() }
    }

    @Test
    fun aChannelListsItsArticlesFromTheServer() {
        val cells = channelCells()
        // Channel 1 lists two articles; the message prints the cells if the count differs.
        assertEquals("$cells", 2, cells?.size)
    }

    @Test
    fun aTapOnAListedArticleOpensIt() {
        val cell = channelCells()!!.first() as ContentItem
        // The row as the list binds it (item variable 1, style variable 6).
        val row = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), cell.layoutId, null, false)
        row.setVariable(1, cell)
        row.setVariable(6, cell.getViewState())
        // Applies the bindings now, so the row's click handling is in place before the click.
        row.executePendingBindings()
        row.root.performClick()
        // A tap in a list first asks the activity showing whether a tab shows the tapped content.
        val asked = ConfiguredBackend.await(cell.context.networkClient.actions) { it is BottomNavigationHandler } as BottomNavigationHandler
        // The handler's second value must be the very context object of the tapped cell.
        assertSame(cell.context, asked.second)
    }
}
