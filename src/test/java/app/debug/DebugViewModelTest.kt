/*
 * Drives DebugViewModel's debug screen against the configured backend. The backend is started once
 * for the class, and each test signs in against it. Binding the wipe item empties the channel
 * table, which the test checks by polling. Binding the reset-cache item raises a confirm alert,
 * and a positive click on it empties Glide's array pool.
 */
package app.debug

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import app.alerts.AlertDialogPresenter
import app.main.StandInApp
import com.bumptech.glide.Glide
import backend.ConfiguredBackend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import app.table.items.ButtonRowItem

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugViewModelTest {
    companion object {
        /**
         * Class-level start and stop, so both tests share one backend and its seeded database.
         */
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun theWipeButtonEmptiesTheDatabase() {
        val root = ConfiguredBackend.signIn()
        val model: DebugViewModel = ConfiguredBackend.viewModel(root, root, 25)
        val screen = model.screenLiveData.value!!
        // A lambda rather than a value, so each call queries the DAO again; the polling loop below
        // needs a fresh count every time.
        val channels = { runBlocking { ConfiguredBackend.component.database.channelDao().getAllChannels() }.size }
        // The seeded data holds two channels, which shows the wipe starts from a non-empty table.
        assertEquals(2, channels())
        screen.onItemBound(screen.wipeDatabaseItem.value as ButtonRowItem, View(RuntimeEnvironment.getApplication()), true)
        // The wipe finishes asynchronously, so the count is polled every 50 ms for up to 10 s; if
        // the deadline passes, the next assertion fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (channels() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(0, channels())
    }

    /** Reset cache asks under its own label and, once confirmed, empties the image memory caches. */
    @Test
    fun theResetCacheButtonAsksUnderItsLabelThenEmptiesTheMemoryCache() {
        val root = ConfiguredBackend.signIn()
        val screen = ConfiguredBackend.viewModel<DebugViewModel>(root, root, 25).screenLiveData.value!!
        screen.onItemBound(screen.resetCacheItem, View(RuntimeEnvironment.getApplication()), true)
        // Runs the posted main-thread work so that the alert reaches dialogHelper.alerts before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val alert = ConfiguredBackend.component.dialogHelper.alerts.value as AlertDialogPresenter
        assertEquals(screen.resetCacheItem.warnings.get(), alert.params.confirm)

        // A known 1024-byte array goes into the pool; had the reset left the pool alone, get(1024)
        // would hand back this same instance.
        val pool = Glide.get(RuntimeEnvironment.getApplication()).arrayPool
        val pooled = ByteArray(1024)
        pool.put(pooled)
        alert.listener.onClick(null, DialogInterface.BUTTON_POSITIVE)
        // The item re-enables itself once the reset has run, so the test waits for that before it
        // inspects the pool.
        StandInApp.idleUntil { screen.resetCacheItem.enabledState.get() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(pooled, pool.get(1024, ByteArray::class.java))
    }
}
