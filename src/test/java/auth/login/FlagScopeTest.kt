/*
 * Runs FlagScope over a block that counts its calls and may throw. After the launched job ends,
 * the test checks the running flag and the job's state: the flag is cleared only after a block
 * that returns, and a throwing block leaves it set and the job failed.
 */
package auth.login

import functions.Callback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Robolectric: a failed job reaches kotlinx-coroutines-android's exception handler, which reads Build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlagScopeTest {
    /**
     * Counts every call to perform, and throws after counting when fails is set.
     */
    class Action(private val fails: Boolean) {
        var calls = 0

        fun perform(): Boolean {
            calls++
            if (fails) throw IllegalStateException("failed")
            return true
        }
    }

    private fun run(action: Action): FlagScope {
        // The callback wraps Action.perform as the block that FlagScope launches.
        val scope = FlagScope(Callback(0, action, Action::class.java, "perform", "perform()Z", 0, 12))
        // join returns whether the job completed or failed, so the checks below see its final
        // state.
        runBlocking { scope.job.join() }
        return scope
    }

    @Test
    fun theBlockRunsOnceOnTheLaunchedCoroutineAndThenClearsTheFlag() {
        val action = Action(fails = false)
        val scope = run(action)
        assertEquals(1, action.calls)
        assertFalse(scope.running.get())
        assertTrue(scope.job.isCompleted)
    }

    @Test
    fun aFailingBlockLeavesTheFlagSetAndFailsTheJob() {
        val action = Action(fails = true)
        val scope = run(action)
        assertEquals(1, action.calls)
        assertTrue(scope.running.get())
        // A coroutine job that failed with an exception reports isCancelled as true.
        assertTrue(scope.job.isCancelled)
    }
}
