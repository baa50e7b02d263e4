/*
 * Runs the setup screen shown when a home-screen widget is added, which binds the widget to one
 * content channel. onCreate sets a cancelled result, reads the platform widget id from the
 * launching intent and maps it to a Glance id kept in widgetId. ChannelSelectionScreen lists
 * channels and preselects the one stored in the widget's preferences. The check button passes the
 * chosen channel to completeSetup, which writes it into the widget's state, restarts the periodic
 * refresh work, redraws the widget and returns RESULT_OK. loadConfiguration and completeSetup need
 * widgetId, so they only act after onCreate has set it.
 */
package com.renmetix.androidcore.content.widgets.configuration

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.workers.ArticleAppWidgetsRefreshWorker
import java.util.concurrent.TimeUnit
import app.search2.ChannelContext
import app.search2.RootContext
import content.ContentType
import ui.SearchField
import app.feed.ui.ReadMoreWidget
import kotlinx.coroutines.launch
import app.widget.config.configComposeCoroutine

open class ArticlesListAppWidgetConfigurationActivity : ComponentActivity() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var appWidgetManager: GlanceAppWidgetManager
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Null whenever the intent carried no valid widget id, which makes loadConfiguration return
     * null and completeSetup just finish.
     */
    protected var widgetId: GlanceId? = null

    companion object {
    /** The platform's id of no widget, as the channel selection's actions read it. */
    const val INVALID_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID

    @JvmStatic
    @Composable
    fun ChannelSelectionScreen(
        activity: ArticlesListAppWidgetConfigurationActivity,
        rootContext: RootContext,
        channels: List<ChannelContext>,
        state: Preferences?
    ) {
        // Restore the channel previously stored for this widget, if any.
        val initialChannel = state?.let { prefs ->
            val channelId = prefs[ReadMoreWidget.channelIdKey] ?: return@let null
            // The restored channel must match both id and category, so a stored id whose category
            // no longer matches selects nothing.
            val category = prefs[ReadMoreWidget.channelCategoryKey] ?: return@let null
            // Null when the state is null, either key is missing, or the stored channel is not
            // among the listed channels.
            channels.firstOrNull { it.channel.id == channelId && it.channel.category == category }
        }
        // remember keeps only the first initialChannel, so later changes to state do not reset a
        // choice the user made.
        var selectedChannel by remember { mutableStateOf(initialChannel) }
        var searchQuery by remember { mutableStateOf<String?>(null) }
        // completeSetup suspends, so the click handler runs it in this composition-bound scope.
        val scope = rememberCoroutineScope()
        Column {
            TopAppBar(
                title = { Text("Configure widget") },
                actions = {
                    IconButton(onClick = {
                        selectedChannel?.let { channelContext ->
                            scope.launch { activity.completeSetup(channelContext) }
                        }
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
            )
            Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                Text(
                    "Select the channel you want to display content from",
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitle1
                )
                // Both callbacks store the entered text in searchQuery, which recomposes the list
                // with the new filter.
                SearchField(
                    searchQuery ?: "",
                    { searchQuery = it },
                    { searchQuery = it },
                    Modifier.padding(top = 16.dp),
                    false,
                    { Text("Search") },
                    { Icon(Icons.Default.Search, contentDescription = null) },
                    null,
                    null,
                    0.dp,
                    0.dp
                )
                LazyColumn {
                    val query = searchQuery ?: ""
                    // An empty query keeps every channel because any string contains "", while "4"
                    // keeps ids such as 4, 14 and 40.
                    items(channels.filter { it.channel.id.toString().contains(query) }) { channelContext ->
                        Button(onClick = {
                            selectedChannel = channelContext
                        }) {
                            Text(channelContext.channel.id.toString())
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun NotLoggedInMessage(activity: ArticlesListAppWidgetConfigurationActivity) {
        Box(contentAlignment = Alignment.Center) {
            Text("You must first login inside the app to be able to configure a widget")
        }
    }
    }

    /**
     * Reads the widget's Glance Preferences state, which holds the keys completeSetup writes.
     */
    internal open suspend fun loadConfiguration(): Preferences? {
        return widgetId?.let { wId ->
            ReadMoreWidget().getAppWidgetState<Preferences>(
                this@ArticlesListAppWidgetConfigurationActivity,
                wId
            )
        }
    }

    /**
     * Runs one source count query per channel, so the cost grows with the number of channels.
     */
    internal open suspend fun getChannels(rootContext: RootContext): List<ChannelContext> {
        val allChans = rootContext.database.channelDao().getAll()
        val chansWithSources = mutableListOf<Channel>()
        for (chan in allChans) {
            val count = rootContext.database.channelSourceDao()
                .countChannelSources(chan.id, "platform_channel")
            // Both conditions must hold: a channel with two sources but type "_appcontent" is
            // dropped, as is an AGENDA channel, while one with zero sources is dropped whatever
            // its type.
            if (count > 0 && (chan.contentType != ContentType.AGENDA && chan.type != "_appcontent"))
                chansWithSources.add(chan)
        }
        return chansWithSources.map { ChannelContext(it, rootContext) }
    }

    private suspend fun loadChannels(rootContext: RootContext): List<ChannelContext> {
        // Delegates to the open getChannels, so an override of it also changes this result.
        return getChannels(rootContext)
    }

    internal suspend fun completeSetup(
        chan: ChannelContext,
    ) {
        // Without a widget id nothing is stored and the activity closes with the RESULT_CANCELED
        // set in onCreate.
        val mwId = widgetId ?: return finish()
        updateAppWidgetState(this, mwId) { prefs ->
            prefs[ReadMoreWidget.channelIdKey] = chan.channel.id
            prefs[ReadMoreWidget.channelCategoryKey] = chan.channel.category
        }
        // The widget refresh is cancelled and enqueued again below. Cancelling all of the app's work
        // also ended the widgets' Glance sessions, and the redraw below was lost with them.
        WorkManager.getInstance(this).cancelUniqueWork("ARTICLE_WIDGETS_REFRESH")
        // Redraws the widget after its state has been written, so it renders the newly chosen
        // channel.
        updateWidget(mwId)
        // Fifteen minutes is the shortest interval WorkManager allows for periodic work, and the
        // job runs only while a network is connected.
        val refreshRequest =
            PeriodicWorkRequestBuilder<ArticleAppWidgetsRefreshWorker>(15, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
        // REPLACE under the same unique name keeps at most one refresh job for all these widgets.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "ARTICLE_WIDGETS_REFRESH",
            ExistingPeriodicWorkPolicy.REPLACE,
            refreshRequest
        )
        // Returns the launching intent, which carries EXTRA_APPWIDGET_ID when the host supplied
        // it.
        setResult(RESULT_OK, intent)
        finish()
    }

    internal open suspend fun updateWidget(
        widgetId: GlanceId
    ) {
        // Renders this one widget again from its current state.
        ReadMoreWidget().update(this, widgetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the activity's result to RESULT_CANCELED.
        // If the user cancels the activity, this result's setting will be returned to the
        // host app where the widget was added.
        setResult(RESULT_CANCELED)

        // Find the widget id from the intent.
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        appWidgetManager = GlanceAppWidgetManager(this)
        // The Glance id is looked up only for a valid platform id.
        widgetId = (if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) null else appWidgetId)?.let {
            appWidgetManager.getGlanceIdBy(it)
        }

        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed, as
            // happens after the finish() below.
            configComposeCoroutine()
        }

        // If no widget id was passed, there is nothing for us to configure.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }
    }
}
