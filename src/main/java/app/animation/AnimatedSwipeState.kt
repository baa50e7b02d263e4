/*
 * Holds the offset, scale and alpha Animatables and the drag and animation flags for a swipe, and
 * runs a two-phase dismiss sequence. First, all three animate to 1f in parallel, and
 * coroutineScope waits for the longest, which takes 225 ms. Then isDragging turns true, the
 * sequence waits on updateChannel, and the offset animates back to 0f.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AnimatedSwipeState(
    var origin: r0.c_2?,
    val threshold: Float,
    val enabled: Boolean
) {
    val offsetAnimatable = Animatable(0f)
    val scaleAnimatable = Animatable(0f)
    val alphaAnimatable = Animatable(0f)

    // Awaited between the first and the final animation phase
    val updateChannel = CompletableDeferred<Unit>(null)

    val isDragging = mutableStateOf(false)
    val isAnimating = mutableStateOf(false)

    var lastValue: Float? = null
    var pendingValue: r0.c_2? = null

    suspend fun runDismissSequence() {
        coroutineScope {
            launch { animateToOne(this@AnimatedSwipeState) }
            launch { animateSecondToOne(this@AnimatedSwipeState) }
            launch { animateThirdToOne(this@AnimatedSwipeState) }
        }
        isDragging.value = true
        // updateChannel is a single CompletableDeferred for the state's whole lifetime, so once it
        // completes, a later run passes this point without waiting.
        updateChannel.await()
        coroutineScope {
            launch { resetAlpha(this@AnimatedSwipeState) }
        }
    }
}
