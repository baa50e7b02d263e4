package app.profile.search

import androidx.paging.PagedList
import app.article.ui.BookmarkTextCallback
import app.grid.cell.ProfileCell
import androidx.lifecycle.LiveData
import backend.ConfiguredBackend
import android.app.Activity
import android.content.Intent
import android.view.View
import app.table.items.ProfileActionsItem
import app.table.items.ThemedButton
import app.userprofile.ProfileAction
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import profile.ProfileViewModel
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ItemBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysFragment
import app.main.StandInApp
import app.navbar.IconButton
import app.navbar.NavigationBarConfig
import app.search2.ChannelContext
import app.search2.ProfileCollectionContext
import org.junit.After
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The people finder: a name typed into its search bar finds the colleagues whose profile holds it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleFinderViewModelTest {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start(ConfiguredBackend.config +
            ("config" to (ConfiguredBackend.config["config"] as Map<String, Any?>) + ("peopleFinder" to mapOf("enableBirthdays" to true))) +
            // A people channel: its colleagues are the people finder's groups.
            ("channels" to ConfiguredBackend.config["channels"] as List<*> + mapOf("id" to 3, "sort" to 3, "name" to "people", "label" to "People",
                "channeltype" to "peopleFinder", "channelinfo" to """{"peopleFinderConfig":{"groups":[1]}}""")))
        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    @After fun finish() = StandInApp.finish()

    @Suppress("UNCHECKED_CAST")
    private fun names(model: PeopleFinderViewModel, query: String, typed: Boolean = false): List<String?> {
        val before = model.profilesState.value
        val search = model.headerLazy.value as BookmarkTextCallback
        // Typed text searches once the typing pauses; submitted text at once.
        if (typed) search.onTextChanged(query).also { StandInApp.idleUntil { model.profilesSource.value == query } } else search.onTextSubmitted(query)
        val list = ConfiguredBackend.await(model.profilesState as LiveData<PagedList<ProfileCell>>) { it != null && it !== before && it.isNotEmpty() }
        return list!!.map { it.profile.lastName }
    }

    @Test
    fun aSearchFindsOthersByNameButNotTheUser() {
        val root = ConfiguredBackend.signIn()
        // The start's refresh loads the user's own profile (refreshData).
        runBlocking(Dispatchers.IO) { ConfiguredBackend.component.mainViewModel.refreshData() }
        val context = runBlocking { root.appConfig.peopleFinderConfig.loadCollectionForContext(root) }
        val model = PeopleFinderViewModel(context, null)
        model.loadContent()
        assertEquals(listOf("Holm"), names(model, "hol"))
        // Ada Berg, whom "be" finds too, is the user herself, and stays out.
        assertEquals(listOf("Holm"), names(model, "be"))
        assertEquals(listOf("Dahl"), names(model, "dah", typed = true))
    }

    @Test
    fun aPeopleChannelListsItsColleagues() {
        val root = ConfiguredBackend.signIn()
        val database = ConfiguredBackend.component.database
        val channel = runBlocking { database.channelDao().findById(3) }!!
        // The channel's collection, as the start's refresh makes it (MainViewModel.reloadChannels); its finder syncs it as it opens.
        val context = runBlocking { root.appConfig.peopleFinderConfig.run {
            loadPeopleFinderCollection(database, channel)
            loadCollectionForContext(ChannelContext(channel, root)) } }
        val model = PeopleFinderViewModel(context, null)
        @Suppress("UNCHECKED_CAST")
        val list = ConfiguredBackend.await(model.profilesState as LiveData<PagedList<ProfileCell>>) { !it.isNullOrEmpty() }
        assertEquals(listOf("Berg", "Dahl", "Holm", "Kerr"), list?.map { it.profile.lastName })
    }

    @Test
    fun theBirthdaysButtonListsTheColleaguesBirthdays() {
        val root = ConfiguredBackend.signIn()
        val context = runBlocking { root.appConfig.peopleFinderConfig.loadCollectionForContext(root) }
        val finder = PeopleFinderViewModel(context, null)
        finder.loadContent()
        val bar = ConfiguredBackend.await(finder.pageState as LiveData<Any?>) { (it as NavigationBarConfig?)?.buttons?.isNotEmpty() == true }
        val button = (bar as NavigationBarConfig).buttons.single() as IconButton
        // The birthdays screen over the button's birthdays collection, given its context's parcel as a birthdays tab gives it.
        val screen = BirthdaysFragment().apply { arguments = Bundle().apply {
            putParcelable("navDestinationVariables", NavDestinationVariables((button.context as ProfileCollectionContext).parcelable, null)) } }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, screen).commitNow()
        val list = DataBindingUtil.getBinding<ItemBinding>(screen.requireView())!!.holder
        StandInApp.idleUntil { list.grid.cells?.size == 4 }
        // All four, in the order of their next birthdays (which PeopleScreensTest checks from the start).
        assertEquals(setOf("Berg", "Dahl", "Holm", "Kerr"), list.grid.cells!!.map { (it as ProfileCell).profile.lastName }.toSet())
        // Its rows have no checked state (the people finder's and the birthdays' cells are made without one): no checkmark shows.
        assertTrue("the rows show", StandInApp.idleUntil { list.grid.childCount > 0 })
        assertEquals(setOf(View.GONE), (0 until list.grid.childCount).map { list.grid.getChildAt(it).findViewById<View>(R.id.profileCellCheckmark)!!.visibility }.toSet())
        // A pull on the list syncs it again; its indicator stops once the sync is done.
        list.swipeRefresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(list.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        StandInApp.idleUntil { !list.swipeRefresh.isRefreshing }
        assertEquals(false, list.swipeRefresh.isRefreshing)
    }

    @Test
    fun aColleaguesProfileOffersTheContactsItHolds() {
        val root = ConfiguredBackend.signIn()
        val context = runBlocking { root.appConfig.peopleFinderConfig.loadCollectionForContext(root) }
        val finder = PeopleFinderViewModel(context, null)
        finder.loadContent()
        names(finder, "hol")
        @Suppress("UNCHECKED_CAST")
        val ben = (finder.profilesState.value as PagedList<ProfileCell>).single().data
        // Her detail screen (DestinationViewModelFactory's kind 17): a mail button for her address, none for a number she lacks.
        val detail = ConfiguredBackend.viewModel<ProfileViewModel>(root, ben, 17)
        val row = ConfiguredBackend.await(detail.headerState.value.sections) { it != null }!!.single().items.filterIsInstance<ProfileActionsItem>().single()
        assertEquals(listOf(ProfileAction.MAIL, ProfileAction.MESSENGER), row.actions)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        (row.items[0] as ThemedButton).clickHandler.invoke(View(activity), null)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:ben@example.org", mail.action to mail.dataString)
    }
}
