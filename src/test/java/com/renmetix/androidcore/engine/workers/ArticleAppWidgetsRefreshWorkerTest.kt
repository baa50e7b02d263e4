/*
 * Runs the article widgets' refresh worker against the configured test backend and checks two
 * results. The test places no widget, so the worker must succeed and also cancel the unique
 * periodic work it was queued under. The backend starts once for the class and stops after it, and
 * the test signs in before queuing.
 */
package com.renmetix.androidcore.engine.workers

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.ConfiguredBackend
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleAppWidgetsRefreshWorkerTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun withNoWidgetPlacedTheRefreshStopsItsPeriodicWork() {
        ConfiguredBackend.signIn()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Queued under the name that the widget's configuration screen gives it.
        work.enqueueUniquePeriodicWork("ARTICLE_WIDGETS_REFRESH", ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<ArticleAppWidgetsRefreshWorker>(15, TimeUnit.MINUTES).build()).result.get()
        // The worker runs with empty input; success alone would not show the cancellation, hence
        // the state check that follows.
        assertEquals(ListenableWorker.Result.success(), ConfiguredBackend.runWorker(ArticleAppWidgetsRefreshWorker::class.java, Data.EMPTY))
        // CANCELLED rather than ENQUEUED shows that the worker removed its own schedule instead of
        // just ending this run.
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("ARTICLE_WIDGETS_REFRESH").get().single().state)
    }
}
