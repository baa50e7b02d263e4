/*
 * Moves offsetAnimatable linearly to 1f in 75 ms, so it finishes well before the 225 ms scale and
 * alpha animations launched beside it.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun animateToOne(it: AnimatedSwipeState) {
    it.offsetAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 75,
            easing = LinearEasing
        )
    )
}
