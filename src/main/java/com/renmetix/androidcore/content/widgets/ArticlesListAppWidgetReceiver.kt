/*
 * Widget receiver backed by ReadMoreWidget; subclasses may extend it but cannot replace the
 * widget, because the property is final.
 */
package com.renmetix.androidcore.content.widgets

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.feed.ui.ReadMoreWidget

open class ArticlesListAppWidgetReceiver : GlanceAppWidgetReceiver() {
    final override val glanceAppWidget: GlanceAppWidget
        get() = ReadMoreWidget()
}
