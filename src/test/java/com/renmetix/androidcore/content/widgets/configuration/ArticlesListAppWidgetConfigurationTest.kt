/*
 * Starts ConfiguredBackend with four channels and checks which channels each widget's
 * configuration screen offers and which channel id it stores. configure binds widget 7 to a
 * receiver, runs configDataCoroutine on IO before the activity is created to collect the offered
 * list, then creates the activity; choose completes setup with one channel, expects RESULT_OK and
 * reads the stored id back from the widget's preferences. The articles widget offers news and
 * sport, the agenda widget only events.
 */
package com.renmetix.androidcore.content.widgets.configuration

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import com.renmetix.androidcore.content.widgets.AgendaAppWidgetReceiver
import com.renmetix.androidcore.content.widgets.ArticlesListAppWidgetReceiver
import org.robolectric.RuntimeEnvironment
import app.feed.ui.ReadMoreWidget
import app.main.StandInApp
import app.search2.ChannelContext
import app.widget.config.configDataCoroutine
import backend.ConfiguredBackend
import backend.ConfiguredBackend.channel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.datastore.preferences.core.Preferences
import org.robolectric.annotation.experimental.LazyApplication

/** The widgets' configuration: the user picks one of the channels that the widget can show, and the widget keeps it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticlesListAppWidgetConfigurationTest {
    companion object {
        // An agenda channel and one without sources are not offered.
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start(ConfiguredBackend.config + mapOf(
            "channels" to listOf(channel(1, "News", listOf()), channel(2, "Sport", listOf()),
                channel(3, "Events", listOf()) + ("channeltype" to "agenda"), channel(4, "Empty", listOf()) - "sources"),
            "channelRelations" to listOf(1, 2, 3, 4).map { mapOf("child" to it, "sort" to it) },
        ))

        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    /**
     * Finishes the app after each test, since each signs in and binds widget 7 anew.
     */
    @After fun finish() = StandInApp.finish()

    /** The home screen has placed widget 7 of [receiver] and opens its configuration [screen]: the channels that it offers. */
    private fun <T : ArticlesListAppWidgetConfigurationActivity> configure(receiver: Class<*>, screen: Class<T>): Pair<T, List<ChannelContext>> {
        ConfiguredBackend.signIn()
        val app = RuntimeEnvironment.getApplication()
        val widget = AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) }
        // Binds widget 7 to the receiver's component in the shadow AppWidgetManager before its
        // configuration screen is built.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(7, widget)
        val intent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        // The controller is not yet created, so get() gives an activity that has not run onCreate.
        val screenController = Robolectric.buildActivity(screen, intent)
        // The screen opens as the app starts: the loaded configuration has not reached the main thread's live value yet.
        val channels = Ref.ObjectRef<Any?>()
        // Runs the configuration load to completion on IO; channels receives the offered list and
        // the second ObjectRef a value the test ignores.
        runBlocking(Dispatchers.IO) { screenController.get().configDataCoroutine(channels, Ref.ObjectRef()) }
        // create() runs onCreate only, after the list is already in hand.
        val activity = screenController.create().get()
        @Suppress("UNCHECKED_CAST")
        return activity to channels.element as List<ChannelContext>
    }

    private fun choose(activity: ArticlesListAppWidgetConfigurationActivity, channel: ChannelContext): Long? {
        // completeSetup suspends, so runBlocking waits until the choice is stored and the result
        // is set.
        runBlocking { activity.completeSetup(channel) }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The loaded configuration is read as DataStore Preferences; channelIdKey gives the chosen
        // channel's id, or null if none was stored.
        return (runBlocking { activity.loadConfiguration() } as Preferences)[ReadMoreWidget.channelIdKey]
    }

    @Test
    fun theArticlesWidgetKeepsTheChosenChannelOfThoseWithArticles() {
        val (activity, offered) = configure(ArticlesListAppWidgetReceiver::class.java, ArticlesListAppWidgetConfigurationActivity::class.java)
        assertEquals(listOf("news", "sport"), offered.map { it.channel.title })
        // offered[1] is sport, whose id is 2.
        assertEquals(2L, choose(activity, offered[1]))
    }

    @Test
    fun theAgendaWidgetOffersTheAgendaChannelsOnly() {
        val (activity, offered) = configure(AgendaAppWidgetReceiver::class.java, AgendaAppWidgetConfigurationActivity::class.java)
        assertEquals(listOf("events"), offered.map { it.channel.title })
        // The only offer is events, channel 3, the one marked agenda.
        assertEquals(3L, choose(activity, offered[0]))
    }
}
