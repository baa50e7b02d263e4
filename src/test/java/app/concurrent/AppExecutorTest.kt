/*
 * Posts a block from the test thread to AppExecutor.runOnMainThread, then checks that it ran on
 * AppExecutor.mainThread, that a call made from that thread ran inline, and that nothing stayed
 * pending.
 */
package app.concurrent

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AppExecutorTest {
    @Test
    fun workPostedFromElsewhereRunsOnTheExecutorThreadAndThenRunsThereDirectly() {
        val done = CountDownLatch(1)
        var thread: Thread? = null
        var nestedRanInline = false
        AppExecutor.runOnMainThread {
            thread = Thread.currentThread()
            AppExecutor.runOnMainThread { nestedRanInline = Thread.currentThread() === thread }
            done.countDown()
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertSame(AppExecutor.mainThread, thread)
        assertTrue(nestedRanInline)
        // The latch opens inside the block, so the executor may still be finishing it; this pause
        // lets pendingCount settle.
        Thread.sleep(50)
        assertEquals(0, AppExecutor.pendingCount)
    }
}
