/*
 * Configuration screen for the agenda widget that reuses the articles-list configuration flow and
 * overrides three of its steps. Saved state is read from a CalendarItemRenderer, refreshes go
 * through one, and the channel choices are narrowed to agenda channels.
 */
package com.renmetix.androidcore.content.widgets.configuration

import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.getAppWidgetState
import app.feed.ui.CalendarItemRenderer
import com.renmetix.androidcore.engine.database.entity.Channel
import content.ContentType
import app.search2.ChannelContext
import app.search2.RootContext

class AgendaAppWidgetConfigurationActivity : ArticlesListAppWidgetConfigurationActivity() {

    override suspend fun loadConfiguration(): Preferences? {

        // Without a widget id there is no saved state to read, so null is returned.
        widgetId?.let {
            return CalendarItemRenderer().getAppWidgetState<Preferences>(this, it)
        }

        return null
    }

    override suspend fun getChannels(rootContext: RootContext): ArrayList<ChannelContext> {

        val listChannels = rootContext.database.channelDao().getAll()

        val listFilterChannels = ArrayList<Channel>()

        for (item in listChannels) {

            // A channel is kept only if it has at least one "platform_channel" source and its
            // content type is AGENDA; each channel costs one count query.
            if (rootContext.database.channelSourceDao().countChannelSources(item.id, "platform_channel") > 0) {


                if (item.contentType == ContentType.AGENDA) {
                    listFilterChannels.add(item)
                }
            }
        }

        return ArrayList(listFilterChannels.map { ChannelContext(it, rootContext) })
    }

    override suspend fun updateWidget(widgetId: GlanceId) {

        CalendarItemRenderer().update(this, widgetId)
    }
}
