/*
 * Animates the state's scaleAnimatable to 1f over 225 ms with FastOutSlowInEasing;
 * runDismissSequence launches it alongside the offset and alpha animations.
 */
package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateSecondToOne(it: AnimatedSwipeState) {
    it.scaleAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 225,
            easing = FastOutSlowInEasing
        )
    )
}
