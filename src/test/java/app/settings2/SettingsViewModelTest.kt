package app.settings2

import backend.ConfiguredBackend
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
}
