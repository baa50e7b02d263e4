/*
 * Tests ChannelListViewModel over a configuration with channels 10 to 12 at the top, channel 20
 * under channel 10, and three channel selectors. The cases reorder the list through
 * ChannelDragCallback and the bar's button bound via icon_button. They check that the saved order
 * outlives a refresh and a new view model, and that reset restores the configured order once its
 * alert is confirmed. They also check that selectors filter the list and that touching a row's
 * handle dims the row.
 */
package app.channellist

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.navbar.IconButton
import app.navbar.NavigationBarConfig
import app.search2.ChannelContext
import binding.IconButtonBinding
import app.main.StandInApp
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import backend.ConfiguredBackend
import backend.ConfiguredBackend.channel
import org.junit.After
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
import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import app.ui.binding.ChannelListCellBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.alerts.AlertDialogPresenter
import app.ui.binding.GridScreenBinding
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.content.index.channellist.ChannelListFragment
import org.robolectric.Robolectric

/** The channel list: the configured channels, reordered by the user, saved with the bar's buttons. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelListViewModelTest {
    companion object {
        /**
         * Relations without a parent sort the top level by id, giving news, sport, culture, while
         * channel 20 appears only under channel 10. Of the selectors, leisure keeps sport and
         * culture by tag. articlesButSport keeps news alone, since sport is excluded by id and
         * culture is typed magazine. noPastEvents keeps all three.
         */
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start(ConfiguredBackend.config + mapOf(
            "channels" to listOf(channel(10, "News", listOf("city")), channel(11, "Sport", listOf("leisure")),
                channel(12, "Culture", listOf("leisure")) + ("channeltype" to "magazine"), channel(20, "Desk", listOf("city"))),
            "channelRelations" to listOf(10, 11, 12).map { mapOf("child" to it, "sort" to it) } + mapOf("parent" to 10, "child" to 20, "sort" to 0),
            "selectors" to mapOf("channel" to listOf(
                mapOf("id" to "leisure", "include" to mapOf("tags" to listOf("leisure"))),
                mapOf("id" to "articlesButSport", "include" to mapOf("type" to listOf("articles")), "exclude" to mapOf("id" to listOf("11"))),
                mapOf("id" to "noPastEvents", "exclude" to mapOf("pastEvent" to true)),
            )),
        ))

        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    /**
     * Runs after each case, while the backend started above stays up for the whole class.
     */
    @After fun finish() = StandInApp.finish()

    /**
     * Waits for a non-null list that is not before, compared by identity, so after a change the
     * helper never returns the list already there; any item whose context is not a ChannelContext
     * fails the cast.
     */
    private fun titles(model: ChannelListViewModel, before: Any? = null) =
        ConfiguredBackend.await(model.channels) { it != null && it !== before }!!.map { (it.context as ChannelContext).channel.title }

    /** Drags rows of the list one place at a time, as ItemTouchHelper reports each step to the screen's drag callback. */
    private fun drag(model: ChannelListViewModel, vararg steps: Pair<Int, Int>) {
        // A list laid out at 1000 by 1000, so findViewHolderForAdapterPosition finds holders for
        // its rows; its adapter takes the row count from the model's current channels.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = model.channels.value!!.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(activity)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            measure(1000, 1000)
            layout(0, 0, 1000, 1000)
        }
        // The callback reaches the model through the fragment's viewModel field, which is set here
        // without attaching the fragment.
        val callback = ChannelDragCallback(ChannelListFragment().also { it.viewModel = model })
        // Each pair is one onMove between adapter positions, the way a drag reports its steps.
        for ((from, to) in steps) callback.onMove(rows, rows.findViewHolderForAdapterPosition(from)!!, rows.findViewHolderForAdapterPosition(to)!!)
    }

    /** Taps the bar's one button as the icon_button layout shows it. */
    private fun tapBarButton(model: ChannelListViewModel) {
        // An empty observer makes sortedItems active, so its value is filled in before it is read.
        model.sortedItems.observeForever { }
        val button = ((model.sortedItems.value as NavigationBarConfig).buttons.single() as IconButton)
        // Inflating under an AppCompat theme lets the layout's attributes resolve without an
        // activity.
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val binding = DataBindingUtil.inflate<IconButtonBinding>(LayoutInflater.from(themed), R.layout.icon_button, null, false)
        binding.setItem(button)
        binding.executePendingBindings()
        // The click runs the button's bound action; idling the main looper then lets posted work
        // finish before the caller checks reorderEnabled.
        binding.iconView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theUsersOrderIsSavedAndOutlivesTheNextSync() {
        val root = ConfiguredBackend.signIn()
        val style = mapOf("useRootContext" to true, "editModeEnabled" to true)
        val model = ChannelListViewModel(root, style)
        assertEquals(listOf("news", "sport", "culture"), titles(model))

        tapBarButton(model) // reorder
        assertEquals(true, model.reorderEnabled.value)
        drag(model, 0 to 1, 1 to 2) // news to the bottom
        drag(model, 1 to 0) // culture to the top
        // Kept so the titles call below waits for the list the save publishes, not this dragged
        // one.
        val dragged = model.channels.value
        tapBarButton(model) // save
        assertEquals(false, model.reorderEnabled.value)
        // Trace: news, sport, culture becomes sport, news, culture after 0 to 1, then sport,
        // culture, news after 1 to 2, then culture, sport, news after 1 to 0.
        assertEquals(listOf("culture", "sport", "news"), titles(model, dragged))

        // A channel refresh on an IO thread, after which a new view model over the same root must
        // still show the user's order.
        runBlocking(Dispatchers.IO) { ConfiguredBackend.component.mainViewModel.refreshChannels() }
        val reopened = ChannelListViewModel(root, style)
        assertEquals(listOf("culture", "sport", "news"), titles(reopened))
        reopened.hasUserSortOrder.observeForever { }
        assertEquals(true, reopened.hasUserSortOrder.value)
    }

    @Test
    fun aListShowsTheChannelsItsFilterPicksAndAChannelsListItsChildren() {
        val root = ConfiguredBackend.signIn()
        fun filtered(name: String) = titles(ChannelListViewModel(root, mapOf("style" to mapOf("filter" to name))))
        assertEquals(listOf("sport", "culture"), filtered("leisure"))
        assertEquals(listOf("news"), filtered("articlesButSport"))
        val news = runBlocking(Dispatchers.IO) { ConfiguredBackend.component.database.channelDao().findById(10)!! }
        // A ChannelContext over channel 10 lists its children, and only channel 20 has it as
        // parent.
        assertEquals(listOf("desk"), titles(ChannelListViewModel(ChannelContext(news, root), null)))
    }

    /** Excluding past events drops only event channels: the others stay listed. */
    @Test
    fun aFilterThatExcludesPastEventsKeepsTheOtherChannels() {
        val root = ConfiguredBackend.signIn()
        assertEquals(listOf("news", "sport", "culture"), titles(ChannelListViewModel(root, mapOf("style" to mapOf("filter" to "noPastEvents")))))
    }

    @Test
    fun theResetButtonShowsWhileTheUsersOrderHoldsAndGoesBackToTheConfiguredOrder() {
        val model = ChannelListViewModel(ConfiguredBackend.signIn(), mapOf("useRootContext" to true, "editModeEnabled" to true))
        titles(model)
        tapBarButton(model) // reorder
        drag(model, 0 to 1)
        val dragged = model.channels.value
        tapBarButton(model) // save
        // The single step 0 to 1 swaps the first two rows.
        assertEquals(listOf("sport", "news", "culture"), titles(model, dragged))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The screen layout is bound by hand: the root gets a NavHostController so nav-controller
        // lookups succeed, and the activity is the lifecycle owner so LiveData bindings update.
        val screen = DataBindingUtil.inflate<GridScreenBinding>(LayoutInflater.from(activity), R.layout.fragment_channel_list, null, false)
        Navigation.setViewNavController(screen.root, NavHostController(activity))
        screen.lifecycleOwner = activity
        screen.setGridModel(model)
        screen.executePendingBindings()
        val reset = screen.backToTopImageButton
        // While the user's order holds, the reset button shows with resetTitle as its text.
        assertEquals(View.VISIBLE to model.resetTitle, reset.visibility to reset.text)

        val before = model.channels.value
        reset.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ConfiguredBackend.component.dialogHelper.alerts.value as AlertDialogPresenter).listener.onClick(null, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("news", "sport", "culture"), titles(model, before))
        screen.executePendingBindings()
        // The bindings are rerun so the button's visibility reflects the restored order.
        assertEquals(View.GONE, reset.visibility)
    }

    @Test
    fun aTouchOnARowsHandleLiftsTheRowWhileReordering() {
        val root = ConfiguredBackend.signIn()
        // forceEditMode opens the list already reordering, so no bar tap is needed before touching
        // a handle.
        val fragment = ChannelListFragment().apply { arguments = Bundle().apply { putParcelable("navDestinationVariables",
            NavDestinationVariables(root.parcelable, """{"useRootContext": true, "forceEditMode": true}""")) } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavHostController(activity))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = (fragment.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        // Waits until the three top-level channels have rows.
        StandInApp.idleUntil { grid.childCount == 3 }
        val row = grid.getChildAt(0)
        val handle = DataBindingUtil.getBinding<ChannelListCellBinding>(row)!!.handleView
        // A single down event on the handle is enough to lift the row.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The lifted row is dimmed while it is dragged.
        assertEquals(0.5f, row.alpha)
    }
}
