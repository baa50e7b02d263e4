/*
 * Runs the article widget refresh as background work on the IO dispatcher, handing the fetch and
 * redraw to ArticleWidgetsRefresh. refreshWidgets first writes a progress state with the given
 * placeholder drawable into each listed widget's Glance state. It then redraws every
 * ReadMoreWidget and CalendarItemRenderer, so the redraw reads the state just written.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.workers.ArticleWidgetsRefresh
import app.workers.NotificationProgressUpdate
import app.feed.ui.ReadMoreWidget
import app.feed.ui.CalendarItemRenderer
import androidx.datastore.preferences.core.MutablePreferences

class ArticleAppWidgetsRefreshWorker(applicationContext: Context, params: WorkerParameters) : CoroutineWorker(applicationContext, params) {

  override suspend fun doWork(): Result {
    return withContext(Dispatchers.IO) {
      // The widgets' channels are fetched and every widget redrawn (ArticleWidgetsRefresh).
      ArticleWidgetsRefresh()
    }
  }

  /** The refresh itself (ArticleWidgetsRefresh), named g where ArticleAppWidgetsRefreshContinuation resumes it. */
  @JvmName("g")
  suspend fun widgetsRefresh(): Result = ArticleWidgetsRefresh()

  companion object {
    /** refreshWidgets in the static form that ArticleAppWidgetsRefreshLoopContinuation resumes. */
    @JvmStatic
    suspend fun refreshWidgets(worker: ArticleAppWidgetsRefreshWorker, glanceIds: List<GlanceId>, placeholder: Int) =
      worker.refreshWidgets(glanceIds, placeholder)
  }

  suspend fun refreshWidgets(glanceIds: List<GlanceId>, @DrawableRes placeholder: Int) {
    glanceIds.forEach {
      // Each id gets its own state write. An empty list skips these writes and only the redraw
      // below runs.
      updateAppWidgetState(applicationContext, it, NotificationProgressUpdate(placeholder, null) as suspend (MutablePreferences) -> Unit)
    }

    // updateAll redraws every placed instance of this widget class, including ones whose ids were
    // not in the list.
    ReadMoreWidget().updateAll(applicationContext)
    CalendarItemRenderer().updateAll(applicationContext)
  }
}
