package com.renmetix.androidcore

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.BackendRule
import backend.BackendStandIn
import com.renmetix.tzorg.R
import java.io.File
import java.security.Security
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start, with Robolectric as the host: the backend stand-in runs on loopback and its settings
 * point the app at it, Robolectric creates CoreApplication from the manifest, CoreActivity is
 * launched with the intent given as -Dstart.intent (an intent URI, or a deep link as a VIEW intent;
 * without it, the launcher's MAIN intent), the main looper runs until the first screen has loaded,
 * and the window is written to target/start.png (-Dstart.png for another file).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendRule.start()
            backend = BackendRule.backend
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            backend.settings().keys.forEach(System::clearProperty)
            System.clearProperty("robolectric.bindRealServices")
            Security.removeProvider("AndroidKeyStore")
        }
    }

    /**
     * What the device gives before the activity starts: its id, which CoreApplication requires
     * (set before the application is created), and the manifest's start-up provider, which
     * initializes WorkManager.
     */
    @Before
    fun prepareDevice() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
        app.main.StandInApp.startUp()
    }

    @Test
    fun startsAndShowsTheFirstScreen() {
        val intent = System.getProperty("start.intent")?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // A device where the stand-in's user has signed in, as the login page's redirect leaves it.
        BackendRule.signIn()
        val activity = Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get()
        settle(activity)
        snapshot(activity, System.getProperty("start.png", "target/start.png"))
    }

    /**
     * The start's bottom bar holds the tabs that the stand-in's configuration serves, and each shows
     * its screen from the stand-in's data once selected: the channel index, the magazine of the
     * channel that the tab's selector picks, the latest reactions, the web page and the settings.
     */
    @Test
    fun eachServedTabShowsItsScreen() {
        BackendRule.signIn()
        val activity = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        settle(activity)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(listOf("Channels", "News", "Reactions", "Web", "Settings"), bar.menu.children.map { it.title.toString() }.toList())
        val shown = listOf("sport", "New bridge opens in the city", "What a final!", null, "Your profile")
        for ((item, text) in bar.menu.children.toList().zip(shown)) {
            bar.selectedItemId = item.itemId
            settle(activity)
            val views = (activity.window.decorView as ViewGroup).descendants
            if (text != null) {
                assertTrue("${item.title} shows $text", views.any { it is TextView && it.isShown && it.text.contains(text) })
            } else {
                assertEquals("https://news.example.org/", shadowOf(views.filterIsInstance<WebView>().single()).lastLoadedUrl)
            }
        }
    }

    /**
     * Runs the main looper until the screen has loaded: the navigation host shows a destination,
     * and the main looper has had nothing to run, nor the window anything to lay out, for a while.
     */
    private fun settle(activity: CoreActivity) {
        val window = activity.window.decorView
        var quiet = 0
        val deadline = System.currentTimeMillis() + 60_000
        while (quiet < 20 && System.currentTimeMillis() < deadline) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle || window.isLayoutRequested ||
                runCatching { activity.findNavController(R.id.nav_host_fragment).currentDestination }.getOrNull() == null
            looper.idle()
            quiet = if (busy) 0 else quiet + 1
            Thread.sleep(100)
        }
        assertNotNull(activity.findNavController(R.id.nav_host_fragment).currentDestination)
    }

    private fun snapshot(activity: CoreActivity, path: String) {
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File(path)
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
