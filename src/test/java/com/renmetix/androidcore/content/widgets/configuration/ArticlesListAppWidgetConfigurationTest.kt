package com.renmetix.androidcore.content.widgets.configuration

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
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
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.datastore.preferences.core.Preferences
import org.robolectric.annotation.experimental.LazyApplication

/** The articles widget's configuration: the user picks one of the channels with articles, and the widget keeps it. */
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

    @After fun finish() = StandInApp.finish()

    @Test
    fun theChosenChannelIsKeptForTheWidget() {
        ConfiguredBackend.signIn()
        StandInApp.idleUntil { ConfiguredBackend.component.actionPayload.config.value != null }
        // The start-up provider that the device creates with the application (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.renmetix.tzorg.androidx-startup")
        // The home screen has placed widget 7 of the articles list and opens its configuration.
        val app = RuntimeEnvironment.getApplication()
        val widget = AppWidgetProviderInfo().apply { provider = ComponentName(app, ArticlesListAppWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(7, widget)
        val intent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        val activity = Robolectric.buildActivity(ArticlesListAppWidgetConfigurationActivity::class.java, intent).create().get()
        val channels = Ref.ObjectRef<Any?>()
        val state = Ref.ObjectRef<Any?>()
        runBlocking(Dispatchers.IO) { activity.configDataCoroutine(channels, state) }
        @Suppress("UNCHECKED_CAST")
        val offered = channels.element as List<ChannelContext>
        assertEquals(listOf("news", "sport"), offered.map { it.channel.title })

        runBlocking { activity.completeSetup(offered[1]) }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val kept = runBlocking { activity.loadConfiguration() } as Preferences
        assertEquals(2L, kept[ReadMoreWidget.channelIdKey])
    }
}
