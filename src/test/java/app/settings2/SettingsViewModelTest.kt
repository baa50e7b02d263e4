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
        assertEquals(listOf(NavigationItemType.EDIT_USER_PROFILE to "Your profile"), section.items.map { it.type to it.title.get() })
    }

    @Test
    fun theNotificationSettingsLastRowOpensTheAppsNotificationSettings() {
        val root = ConfiguredBackend.signIn()
        val screen = ProfileTableViewModel(root, null, BasicTableParcelable(NavigationItemType.NOTIFICATIONS, "Notifications"))
        screen.publishTable()
        val sections = ConfiguredBackend.await(screen.table.value!!.sectionsSource) { it != null }!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ConfiguredBackend.component.channelSourceDao.observeDeviceId(activity)
        (sections.last().items.single() as ButtonRowItem).action.invoke(View(activity))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to activity.packageName, opened.action to opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
