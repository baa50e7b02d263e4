/*
 * Drives AnimatedSwipeState's dismiss sequence on a blocking coroutine whose frame clock advances
 * 16 ms each time a frame is requested, so the animations finish without real waiting. It checks
 * the order of the sequence: offset, scale and alpha reach 1 and isDragging turns true. The
 * sequence then stays suspended until updateChannel completes, and only after that does the offset
 * return to 0.
 */
package app.animation

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnimatedSwipeStateTest {
    /** Frames 16 ms apart, as fast as the test asks for them. */
    private val clock = object : MonotonicFrameClock {
        var frameNanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            // Each frame request adds 16,000,000 ns, so frame times strictly increase.
            frameNanos += 16_000_000L
            return onFrame(frameNanos)
        }
    }

    @Test
    fun theDismissRampsAllThreeToOneThenWaitsForTheUpdateBeforeResettingTheOffset() = runBlocking(clock) {
        val state = AnimatedSwipeState(null, 0.5f, true)
        val sequence = launch { state.runDismissSequence() }
        // Yields until isDragging turns true, the point at which all three values are expected to
        // be at 1.
        while (!state.isDragging.value) yield()
        assertEquals(1f, state.offsetAnimatable.value, 0f)
        assertEquals(1f, state.scaleAnimatable.value, 0f)
        assertEquals(1f, state.alphaAnimatable.value, 0f)
        // nothing resets until the update arrives
        repeat(5) { yield() }
        assertFalse(sequence.isCompleted)
        assertEquals(1f, state.offsetAnimatable.value, 0f)
        // Completing the channel releases the sequence's wait, so the offset reset can run.
        state.updateChannel.complete(Unit)
        sequence.join()
        assertEquals(0f, state.offsetAnimatable.value, 0f)
        assertTrue(state.isDragging.value)
    }
}
