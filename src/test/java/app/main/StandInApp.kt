package app.main

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.renmetix.tzorg.R
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import backend.BackendStandIn
import backend.AndroidKeyStore
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.database.CoreDatabase
import java.time.Duration
import java.security.Security
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the launcher starts it, for tests that run CoreApplication (Robolectric creates it from
 * the manifest, lazily): [prepare] (a @Before) starts the backend stand-in on loopback and sets its
 * settings, and gives what the device gives: its id, the key store of the encrypted files,
 * Room's invalidation service, which the database binds while CoreApplication starts, and the
 * manifest's start-up provider, which initializes WorkManager.
 */
object StandInApp {
    val backend by lazy { BackendStandIn(BackendStandIn.DEFAULT_DATA, 0).apply { start() } }

    fun prepare() {
        backend.settings().forEach(System::setProperty)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStore())
        System.setProperty("robolectric.bindRealServices", "true")
        startUp()
    }

    /**
     * The manifest's start-up provider, which the device creates with the application: it initializes
     * WorkManager. Its instance is the process's; each test's application starts as a new process
     * does, without one.
     */
    fun startUp() {
        WorkManagerImpl.setDelegate(null)
        for ((type, name) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance"))
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.renmetix.tzorg.androidx-startup")
    }

    val component: AppComponent get() = (RuntimeEnvironment.getApplication() as CoreApplication).component!!

    /**
     * Runs the main looper, its clock going on, until [done] holds (work on other threads reports
     * back to it), and gives whether it did: a wait that runs out is for the caller to fail with
     * what it waited for.
     */
    fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** Shows the content graph's [destination], opened with [args], in a tab's navigation host as the app shows it, and gives the screen. */
    fun show(destination: Int, args: Bundle): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).setPrimaryNavigationFragment(tab).commitNow()
        tab.navController.setGraph(tab.navController.navInflater.inflate(R.navigation.content_navigation_0).apply { setStartDestination(destination) }, args)
        shadowOf(Looper.getMainLooper()).idle()
        return tab.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The next test's CoreApplication builds its own database, as a new process does. The old one is
     * left open: the last test's work may still be opening it, and Room's close waits for that open,
     * which waits for the close.
     */
    fun finish() {
        CoreDatabase.instance = null
    }
}
