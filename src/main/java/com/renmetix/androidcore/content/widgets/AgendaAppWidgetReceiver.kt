/*
 * Widget receiver whose content comes from CalendarItemRenderer; each read of glanceAppWidget
 * builds a new renderer.
 */
package com.renmetix.androidcore.content.widgets

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.feed.ui.CalendarItemRenderer

class AgendaAppWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget
        get() = CalendarItemRenderer()
}
