package com.renmetix.androidcore

import android.content.Intent
import android.webkit.WebView
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.main.FromStart
import backend.BackendRule
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start()

        @AfterClass @JvmStatic fun stopBackend() = BackendRule.stop()
    }

    @Test
    fun startsAndShowsTheFirstScreen() {
        val intent = System.getProperty("start.intent")?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // A device where the stand-in's user has signed in, as the login page's redirect leaves it.
        FromStart(intent).snapshot(System.getProperty("start.png", "target/start.png"))
    }

    /**
     * The start's bottom bar holds the tabs that the stand-in's configuration serves, and each shows
     * its screen from the stand-in's data once selected: the channel index, the magazine of the
     * channel that the tab's selector picks, the latest reactions, the web page and the settings.
     */
    @Test
    fun eachServedTabShowsItsScreen() {
        val user = FromStart()
        val bar = user.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(listOf("Channels", "News", "Reactions", "Web", "Settings"), bar.menu.children.map { it.title.toString() }.toList())
        val shown = listOf("sport", "New bridge opens in the city", "What a final!", null, "Your profile")
        for ((item, text) in bar.menu.children.toList().zip(shown)) {
            user.tapTab(item.title.toString())
            if (text != null) {
                user.shows(text)
            } else {
                assertEquals("https://news.example.org/", shadowOf(user.views().filterIsInstance<WebView>().single()).lastLoadedUrl)
            }
        }
    }
}
