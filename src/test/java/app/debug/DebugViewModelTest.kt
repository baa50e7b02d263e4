package app.debug

import android.view.View
import backend.ConfiguredBackend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import app.table.items.ButtonRowItem

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun theWipeButtonEmptiesTheDatabase() {
        val root = ConfiguredBackend.signIn()
        val model: DebugViewModel = ConfiguredBackend.viewModel(root, root, 25)
        val screen = model.screenLiveData.value!!
        val channels = { runBlocking { ConfiguredBackend.component.database.channelDao().getAllChannels() }.size }
        assertEquals(2, channels())
        screen.onItemBound(screen.wipeDatabaseItem.value as ButtonRowItem, View(RuntimeEnvironment.getApplication()), true)
        val deadline = System.currentTimeMillis() + 10_000
        while (channels() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(0, channels())
    }
}
