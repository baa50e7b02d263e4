/*
 * Animates offsetAnimatable linearly back to 0f over 150 ms; runDismissSequence calls it after
 * updateChannel completes.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun resetAlpha(it: AnimatedSwipeState) {
    it.offsetAnimatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 150,
            easing = LinearEasing
        )
    )
}
