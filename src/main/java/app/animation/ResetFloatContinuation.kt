/*
 * Suspends while offsetAnimatable.c animates to 0f using the given spec.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec

internal suspend fun resetFloat(
    offsetAnimatable: E0.s_2,
    animation: AnimationSpec<Float>
) {
    offsetAnimatable.c.animateTo(0f, animation)
}
