package app.channellist

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.navbar.IconButton
import app.navbar.NavigationBarConfig
import app.search2.ChannelContext
import binding.IconButtonBinding
import channel.SignedInApp
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import utils.DrawableUtils.setValue

/** The channel list: the configured channels, reordered by the user, saved with the bar's buttons. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelListViewModelTest {
    companion object {
        private fun channel(id: Long, name: String, sort: Int, type: String, tag: String) =
            mapOf("id" to id, "name" to name, "sort" to sort, "channeltype" to type, "tags" to listOf(tag))

        @BeforeClass @JvmStatic fun start() = SignedInApp.start(mapOf(
            "channels" to listOf(channel(10, "News", 0, "default", "city"), channel(11, "Sport", 1, "default", "leisure"),
                channel(12, "Culture", 2, "magazine", "leisure"), channel(20, "City desk", 0, "default", "city")),
            "channelRelations" to listOf(10L, 11L, 12L).mapIndexed { i, id -> mapOf("parent" to null, "child" to id, "sort" to i) } +
                mapOf("parent" to 10L, "child" to 20L, "sort" to 0),
            "selectors" to mapOf("channel" to listOf(
                mapOf("id" to "leisure", "include" to mapOf("tags" to listOf("leisure"))),
                mapOf("id" to "plainButSport", "include" to mapOf("type" to listOf("default")), "exclude" to mapOf("id" to listOf("11"))),
            )),
        ))

        @AfterClass @JvmStatic fun stop() = SignedInApp.stop()
    }

    private fun titles(model: ChannelListViewModel, before: Any? = null): List<String?> {
        val deadline = System.currentTimeMillis() + 10_000
        while ((model.channels.value == null || model.channels.value === before) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.channels.value!!.map { (it.context as ChannelContext).channel.title }
    }

    /** Taps the bar's one button as the icon_button layout shows it. */
    private fun tapBarButton(model: ChannelListViewModel) {
        model.sortedItems.observeForever { }
        val button = ((model.sortedItems.value as NavigationBarConfig).buttons.single() as IconButton)
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val binding = DataBindingUtil.inflate<IconButtonBinding>(LayoutInflater.from(themed), R.layout.icon_button, null, false)
        binding.setItem(button)
        binding.executePendingBindings()
        binding.iconView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theUsersOrderIsSavedAndOutlivesTheNextSync() {
        val main = SignedInApp.signIn().mainViewModel
        val style = mapOf("useRootContext" to true, "editModeEnabled" to true)
        val model = ChannelListViewModel(SignedInApp.rootContext(), style)
        assertEquals(listOf("News", "Sport", "Culture"), titles(model))

        tapBarButton(model) // reorder
        assertEquals(true, model.reorderEnabled.value)
        val items = model.channels.value!!
        val dragged = listOf(items[2], items[0], items[1])
        setValue(model.channels, dragged)
        tapBarButton(model) // save
        assertEquals(false, model.reorderEnabled.value)
        assertEquals(listOf("Culture", "News", "Sport"), titles(model, dragged))

        runBlocking(Dispatchers.IO) { main.refreshChannels() }
        val reopened = ChannelListViewModel(SignedInApp.rootContext(), style)
        assertEquals(listOf("Culture", "News", "Sport"), titles(reopened))
        reopened.hasUserSortOrder.observeForever { }
        assertEquals(true, reopened.hasUserSortOrder.value)
    }

    @Test
    fun aListShowsTheChannelsItsFilterPicksAndAChannelsListItsChildren() {
        val main = SignedInApp.signIn().mainViewModel
        val root = SignedInApp.rootContext()
        fun filtered(name: String) = titles(ChannelListViewModel(root, mapOf("style" to mapOf("filter" to name))))
        assertEquals(listOf("Sport", "Culture"), filtered("leisure"))
        assertEquals(listOf("News"), filtered("plainButSport"))
        val news = runBlocking(Dispatchers.IO) { main.database.channelDao().findById(10)!! }
        assertEquals(listOf("City desk"), titles(ChannelListViewModel(ChannelContext(news, root), null)))
    }
}
