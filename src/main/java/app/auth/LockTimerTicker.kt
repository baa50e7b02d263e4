/*
 * Publishes the milliseconds left until a deadline into a Compose state, once a second, until its
 * coroutine is cancelled.
 */
package app.auth

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// ========= Timers ==========
// Updates remaining lockout time
class LockTimerTicker(
    private val deadline: Long,
    private val remainingState: MutableLongState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000) // Delay for 1 second before starting
        while (true) {
            // The value is not clamped: with deadline 10000 and now 12000 it becomes -2000.
            val millisLeft = deadline - System.currentTimeMillis()
            remainingState.longValue = millisLeft
            delay(1000)
        }
    }
}
