package app.channels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.channellist.ChannelDragCallback
import app.main.FromStart
import com.renmetix.tzorg.R
import com.renmetix.androidcore.content.index.channellist.ChannelListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import backend.BackendRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The channels of the served configuration `content`, from the start: opened, shown in their tab, reordered. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("content"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** The index's row of metro opens the magazine tab that shows it, under that tab's top bar. */
    @Test
    fun aTapOnAChannelShowsItsArticles() {
        val user = FromStart()
        // arena shows as an event channel's card (its contextual layout's channelThumbType), which a tap opens too.
        user.settle { user.activity.findViewById<android.view.View>(R.id.channelEventThumb)!!.isShown }
        user.tap("metro") { user.shown().any { it is TextView && it.text == "Tram line reaches the harbour" } && topBar(user, "Magazine") != null }
        assertThemed(topBar(user, "Magazine")!!)
        user.tapTab("Index")
        user.tap("arena", user.sees("Rowing club takes the regatta"))
    }

    /**
     * The channel tab (layout.tabs type channel) shows its channel's articles under its top bar; a
     * pull syncs the channel (an article served since shows) and its spinner stops when the sync ends.
     */
    @Test
    fun theChannelTabShowsTheChannel() {
        val user = FromStart()
        user.tapTab("Arena") { user.shown().any { it is TextView && it.text == "Rowing club takes the regatta" } && topBar(user, "Arena") != null }
        assertThemed(topBar(user, "Arena")!!)
        BackendRule.post("v2/content/article", """{"article":{"title":"Arena roof gets solar panels","content":"<p>Power for the lights.</p>"},"sourceIds":[2],"tags":["arena"]}""")
        val refresher = user.shown().filterIsInstance<SwipeRefreshLayout>().single()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)) {
            refresher.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        assertTrue(refresher.isRefreshing)
        // The spinner's animation, which Robolectric doesn't draw, ends by calling the layout's listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        user.settle { user.shown().any { it is TextView && it.text == "Arena roof gets solar panels" } && !refresher.isRefreshing }
    }

    private fun topBar(user: FromStart, title: String) = user.shown().filterIsInstance<Toolbar>().singleOrNull { it.title == title }

    /** The shown top bar's menu item [index] tapped through the toolbar's menu route. */
    private fun tapBarItem(user: FromStart, index: Int, until: (() -> Boolean)? = null) {
        val toolbar = user.shown().filterIsInstance<Toolbar>().last { it.menu.size() > index }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(index).itemId, 0)
        user.settle(until)
    }

    private fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun rows(user: FromStart) = user.shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it == "metro" || it == "arena" }

    /** The top bar's channel order item opens the order screen; a drag and its save button store the order, which the index then shows; the reset button's confirm drops it. */
    @Test
    fun theChannelOrderIsSavedAndReset() {
        val user = FromStart()
        tapBarItem(user, 0) { user.fragments().any { it is ChannelListFragment && it.isResumed } && rows(user) == listOf("metro", "arena") }
        val fragment = fragments(user.activity.supportFragmentManager).filterIsInstance<ChannelListFragment>().single()
        val grid = user.shown().filterIsInstance<RecyclerView>().single { it.adapter?.itemCount == 2 }
        ChannelDragCallback(fragment).onMove(grid, grid.findViewHolderForAdapterPosition(0)!!, grid.findViewHolderForAdapterPosition(1)!!)
        user.settle()
        tapBarItem(user, 0)
        assertEquals(listOf("arena", "metro"), rows(user))
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.settle()
        assertEquals(listOf("arena", "metro"), rows(user))
        tapBarItem(user, 0)
        user.tap(user.shown().filterIsInstance<android.widget.Button>().single())
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog as? androidx.appcompat.app.AlertDialog)?.getButton(-1) ?: (dialog as android.app.AlertDialog).getButton(-1)).performClick()
        user.settle()
        assertEquals(listOf("metro", "arena"), rows(user))
    }

    /** The first screen's bar in the theme's topBarColor, its title drawn in topBarTextColor beside its items, with no back button. */
    @Test
    fun theTopBarShowsTheThemesColours() {
        val user = FromStart()
        assertThemed(user.shown().filterIsInstance<Toolbar>().single())
    }

    /** A tab's top bar: in the theme's topBarColor, its title drawn in topBarTextColor left of its items, with no back button. */
    private fun assertThemed(toolbar: Toolbar) {
        val bar = toolbar.parent.parent as android.view.View
        assertEquals(0xFF1565C0.toInt(), (bar.background as ColorDrawable).color)
        assertNull(toolbar.navigationIcon)
        val image = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        val items = toolbar.children.singleOrNull { it is ActionMenuView }?.left ?: bar.width
        assertTrue("a white title", (0 until items).any { x -> (0 until bar.height).any { y -> image.getPixel(x, y) == Color.WHITE } })
    }
}
