/*
 * Refreshes home-screen widgets of two Glance types. Channel ids are read from each widget's
 * stored state, posts are fetched for the matching channels through a TimelineRepository, and then
 * every widget is redrawn. If no widget points at a platform channel, the periodic refresh work is
 * cancelled instead.
 */
package app.workers

import app.feed.ui.CalendarItemRenderer
import app.feed.ui.ReadMoreWidget
import app.main.getComponents
import androidx.work.WorkManager
import app.timeline.TimelineRepository
import com.renmetix.androidcore.engine.workers.ArticleAppWidgetsRefreshWorker
import androidx.work.ListenableWorker.Result
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import retrofit2.HttpException

internal suspend fun ArticleAppWidgetsRefreshWorker.ArticleWidgetsRefresh(): Result {
    val context = applicationContext
    val component = context.getComponents()
    val widgets = GlanceAppWidgetManager(context).getGlanceIds(ReadMoreWidget::class.java)
    val calendarWidgets = GlanceAppWidgetManager(context).getGlanceIds(CalendarItemRenderer::class.java)
    val allWidgets = widgets + calendarWidgets

    val channelIds = mutableListOf<Long>()
    for (widget in allWidgets) {
        // Calendar widgets are read through a ReadMoreWidget instance too, so both kinds are
        // expected to store the same channel keys.
        val widgetState = ReadMoreWidget().getAppWidgetState<Preferences>(context, widget)
        val widgetChannelId = widgetState[ReadMoreWidget.channelIdKey]
        val widgetChannelCategory = widgetState[ReadMoreWidget.channelCategoryKey]
        // A widget counts only when its category is "platform_channel" and its stored id is a
        // Long. A missing id, or one of another type, is skipped.
        if (widgetChannelCategory == "platform_channel" && widgetChannelId is Long) {
            channelIds.add(widgetChannelId)
        }
    }
    // Several widgets can show the same channel, so each channel is fetched once.
    val ids = channelIds.distinct()

    // With no platform-channel widgets, the periodic "ARTICLE_WIDGETS_REFRESH" work is cancelled
    // and nothing is fetched.
    if (ids.isEmpty()) {
        val manager = WorkManager.getInstance(context)
        manager.cancelUniqueWork("ARTICLE_WIDGETS_REFRESH")
        return Result.success()
    }

    val channels = component.database.channelDao().getByIds(ids)
    // If none of the ids match a stored channel, nothing is fetched and no widget is redrawn.
    if (channels.isEmpty()) return Result.success()

    val serviceFactory = component.serviceFactory
    val timelineRepository = TimelineRepository(
        component.notificationHelper,
        serviceFactory,
        component.database,
        component.actionPayload,
        component.channelSync,
        component.stateManager
    )

    return try {
        timelineRepository.fetchPostsForSpecifiedChannels(channels)
        // The success path passes 0 as the code, where the 498 path passes the HTTP code.
        refreshWidgets(allWidgets, 0)
        Result.success()
    } catch (e: Exception) {
        // Only HTTP 498 redraws the widgets, with that code. Every other failure returns Result.failure()
        // and leaves the widgets as they were.
        if (e is HttpException && e.code() == 498) {
            refreshWidgets(allWidgets, e.code())
        }
        Result.failure()
    }
}
