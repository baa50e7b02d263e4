package com.renmetix.androidcore.content.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.work.Data
import androidx.work.ListenableWorker
import app.main.FromStart
import backend.BackendRule
import backend.ConfiguredBackend
import com.renmetix.androidcore.content.widgets.configuration.AgendaAppWidgetConfigurationActivity
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity
import com.renmetix.androidcore.engine.workers.ArticleAppWidgetsRefreshWorker
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The app widgets as the launcher places them: its update broadcast, the configuration screen, the refresh worker. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWidgetsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = BackendRule.start(BackendRule.route("misc"))

        @AfterClass @JvmStatic fun stop() {
            BackendRule.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(AppWidgetManager.getInstance(app))

    /** The launcher places widget [id] of [receiver] and broadcasts its update. */
    private fun place(id: Int, receiver: Class<*>) {
        manager.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, receiver))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** The launcher opens the configuration [screen] of widget [id], and the user confirms the channel [title]. */
    private fun configure(id: Int, screen: Class<out ArticlesListAppWidgetConfigurationActivity>, title: String) {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        val channels = runBlocking { activity.getChannels(ConfiguredBackend.component.serviceConfig.loadRootContext()) }
        runBlocking { activity.completeSetup(channels.first { it.channel.title == title }) }
    }

    /** The texts of widget [id]'s views laid out as the home screen lays them out, once they hold [text] (120 s at most: Glance is slow on a loaded machine), written to target/widget-[id].png. */
    private fun shows(id: Int, text: String): List<String> {
        var texts = listOf<String>()
        val deadline = System.currentTimeMillis() + 120_000
        while (texts.none { it.contains(text) } && System.currentTimeMillis() < deadline) {
            // Time passes as on a device: Glance's session and frame clock wait on delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = manager.getViewFor(id) ?: continue
            view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 800, 600)
            texts = (view as ViewGroup).descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        manager.getViewFor(id)?.let { view ->
            val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/widget-$id.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        assertTrue("widget $id shows \"$text\" in $texts", texts.any { it.contains(text) })
        return texts
    }

    @Test
    fun eachConfiguredWidgetShowsItsChannelsArticlesAndTheRefreshUpdatesThem() {
        FromStart()
        place(7, ArticlesListAppWidgetReceiver::class.java)
        place(8, AgendaAppWidgetReceiver::class.java)
        configure(7, ArticlesListAppWidgetConfigurationActivity::class.java, "news")
        configure(8, AgendaAppWidgetConfigurationActivity::class.java, "events")
        assertEquals(ListenableWorker.Result.success(), ConfiguredBackend.runWorker(ArticleAppWidgetsRefreshWorker::class.java, Data.EMPTY))
        val news = shows(7, "The river crossing opened on Monday.")
        assertTrue(news.toString(), news.containsAll(listOf("news", "Ben Holm", "Open until ten from January. City news", "Read more")))
        shows(8, "Christmas market opening")
    }
}
