/*
 * Fades the state's alphaAnimatable linearly to 1f over 225 ms and suspends until it is done; it
 * runs in parallel during runDismissSequence's first phase.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun animateThirdToOne(it: AnimatedSwipeState) {
    it.alphaAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 225,
            easing = LinearEasing
        )
    )
}
