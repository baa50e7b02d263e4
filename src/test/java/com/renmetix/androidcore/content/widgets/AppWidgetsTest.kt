package com.renmetix.androidcore.content.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.descendants
import androidx.work.Data
import androidx.work.ListenableWorker
import app.main.FromStart
import app.main.StandInApp
import backend.BackendRule
import backend.ConfiguredBackend
import com.renmetix.androidcore.content.widgets.configuration.AgendaAppWidgetConfigurationActivity
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity
import com.renmetix.androidcore.engine.workers.ArticleAppWidgetsRefreshWorker
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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

    /**
     * The launcher places widget [id] of [receiver] and broadcasts its update to that receiver. (The data
     * keeps it from the other receiver: Robolectric hands an explicit broadcast to each whose filter matches.)
     */
    private fun place(id: Int, receiver: Class<*>) {
        manager.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Uri.parse("widget:$id")).setComponent(ComponentName(app, receiver))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** A colleague posts a new sport article, [title], at the stand-in. */
    private fun postSportArticle(title: String) = (URL(BackendRule.backend.rootUrl() + "v2/content/article").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write("""{"article": {"title": "$title", "content": "Doors open at nine.", "authorName": "Cleo Dahl"}, "sourceIds": [2], "tags": ["sport"]}""".toByteArray()) }
        assertEquals(200, responseCode)
    }

    /**
     * The launcher opens the configuration [screen] of widget [id]; the user taps the channel that it
     * lists as [channelId], then the top bar's check, and the screen closes, keeping the widget.
     */
    private fun configure(id: Int, screen: Class<out ArticlesListAppWidgetConfigurationActivity>, channelId: String) {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        fun taps() = (activity.window.decorView as ViewGroup).descendants.filterIsInstance<RootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { SemanticsActions.OnClick in it.config }.toList()
        fun channel() = taps().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == channelId }
        StandInApp.idleUntil { channel() != null }
        channel()!!.config[SemanticsActions.OnClick].action!!()
        taps().first { SemanticsProperties.Text !in it.config }.config[SemanticsActions.OnClick].action!!()
        StandInApp.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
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

    /**
     * The launcher's update starts each widget's session before its configuration. The configuration
     * shows the channel's stored items with their titles, and a refresh what it fetched since.
     */
    @Test
    fun eachConfiguredWidgetShowsItsChannelsArticlesAndTheRefreshUpdatesThem() {
        FromStart()
        // Each update drawn anew, as the home screen's AppWidgetHostView draws it: the shadow's reapply drops a list's items.
        manager.setAlwaysRecreateViewsDuringUpdate(true)
        place(7, ArticlesListAppWidgetReceiver::class.java)
        place(8, AgendaAppWidgetReceiver::class.java)
        // The screens list the channels by their ids: sport is 2, events 5.
        configure(7, ArticlesListAppWidgetConfigurationActivity::class.java, "2")
        val sport = shows(7, "Home team wins the cup final")
        assertTrue(sport.toString(), sport.containsAll(listOf("sport", "Cleo Dahl", "Sport", "Read more")))
        postSportArticle("Sport hall reopens")
        assertEquals(ListenableWorker.Result.success(), ConfiguredBackend.runWorker(ArticleAppWidgetsRefreshWorker::class.java, Data.EMPTY))
        shows(7, "Sport hall reopens")
        configure(8, AgendaAppWidgetConfigurationActivity::class.java, "5")
        assertTrue(shows(8, "Christmas market opening").contains("New Year concert"))
    }
}
