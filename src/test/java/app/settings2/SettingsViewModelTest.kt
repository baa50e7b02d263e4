package app.settings2

import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.main.StandInApp
import app.main.observeDeviceId
import app.table.items.ButtonRowItem
import backend.ConfiguredBackend
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.AfterClass
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import app.navbar.IconButton
import app.navigation.NavigateToScreenTest
import app.table.items.BirthdatePickerItem
import app.table.items.KeyValueEditItem
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.renmetix.tzorg.R
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @After fun finish() = StandInApp.finish()

    @Test
    fun theSettingsScreenShowsARowForEachModuleOfAKnownType() {
        val root = ConfiguredBackend.signIn()
        val params = """{"title": "Settings", "sections": [{"title": "Account", "modules": [
            {"type": "edit_user_profile", "title": "Your profile"}, {"type": "no_such_row", "title": "Other"}]}]}"""
        val model: SettingsViewModel = ConfiguredBackend.viewModel(root, root, 22, params)
        val section = ConfiguredBackend.await(model.navigationHandler.siteSections) { it != null }!!.single()
        assertEquals("Account", section.title)
        // Only the module of a known type becomes an item: no_such_row is left out, so the section
        // holds the single profile row.
        assertEquals(listOf(NavigationItemType.EDIT_USER_PROFILE to "Your profile"), section.items.map { it.type to it.title.get() })
    }

    @Test
    fun theProfileFormShowsTheUsersValuesAndItsSaveButtonStoresWhatWasTypedAndGoesBack() {
        val root = ConfiguredBackend.signIn()
        // The start's refresh loads the user's own profile.
        runBlocking(Dispatchers.IO) { ConfiguredBackend.component.mainViewModel.refreshData() }
        val params = """{"items": [{"key": "department"}, {"key": "dateOfBirth"}, {"key": "desk"}]}"""
        // The params list three item keys, and the destructuring below relies on the section
        // returning the items in this order.
        val model = DestinationFactory("Profile", false, NavDestinationVariables(root.parcelable, params), root, 0)
            .create(EditProfileViewModel::class.java) as EditProfileViewModel
        val (department, birthday, desk) = ConfiguredBackend.await(model.syncer.getSectionData()) { it != null }!!.single().items
        // The edit item's shown value is held in its errors observable, here the department from
        // the refreshed profile.
        assertEquals("Newsroom", department.errors.get())
        // The birth date arrives as midnight UTC; saving later keeps only the date part.
        assertEquals("1990-12-20T00:00:00Z", (birthday as BirthdatePickerItem).selectedDate!!.toInstant().toString())
        (department as KeyValueEditItem).errors.set("Sport desk")
        desk.errors.set("B2")

        // The screen's save button, on a screen opened over the tab's start.
        val view = View(RuntimeEnvironment.getApplication())
        // The controller gets the two test navigators and the content graph, then moves onto the
        // profile editor, so that a step back from it lands on the graph's start.
        val controller = NavHostController(view.context).apply {
            navigatorProvider.addNavigator(NavigateToScreenTest.Screens())
            navigatorProvider.addNavigator(NavigateToScreenTest.Dialogs())
            setGraph(R.navigation.content_navigation_1)
            navigate(R.id.editUserProfileFragment)
        }
        // Attaching the controller to the view lets the save action find it from the view it is
        // given.
        Navigation.setViewNavController(view, controller)
        // group is a flow; its first value carries the bar's buttons, of which the save button is
        // the only one.
        val save = runBlocking { model.group.first() }.buttons.single() as IconButton
        (save.payload as Function1<Any?, Any?>).invoke(view)
        val store = ConfiguredBackend.component.stateManager
        // The condition ignores the observed value and polls the state manager's stored profile
        // until desk, the last field typed, is present.
        ConfiguredBackend.await(root.getProfileData()) { store.loadUserProfile()?.getProfileString("desk") != null }
        // dateOfBirth is stored without its time, so the instant 1990-12-20T00:00:00Z is saved as
        // 1990-12-20.
        assertEquals(listOf("Sport desk", "B2", "1990-12-20"), listOf("department", "desk", "dateOfBirth").map { store.loadUserProfile()!!.getProfileString(it) })
        ConfiguredBackend.await(root.getProfileData()) { controller.currentDestination!!.id != R.id.editUserProfileFragment }
        // After the save, the editor is gone and the graph's start destination is current.
        assertEquals(R.id.destinationStartFragment, controller.currentDestination!!.id)
    }

    @Test
    fun theNotificationSettingsLastRowOpensTheAppsNotificationSettings() {
        val root = ConfiguredBackend.signIn()
        val screen = ProfileTableViewModel(root, null, BasicTableParcelable(NavigationItemType.NOTIFICATIONS, "Notifications"))
        // publishTable fills table, whose value is read with !! on the next line.
        screen.publishTable()
        val sections = ConfiguredBackend.await(screen.table.value!!.sectionsSource) { it != null }!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The button's action is run with a view of a real activity, so the intent it starts is
        // recorded by that activity's shadow.
        ConfiguredBackend.component.channelSourceDao.observeDeviceId(activity)
        (sections.last().items.single() as ButtonRowItem).action.invoke(View(activity))
        val opened = shadowOf(activity).nextStartedActivity
        // The started intent must open the app notification settings and name this package in
        // EXTRA_APP_PACKAGE.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to activity.packageName, opened.action to opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
