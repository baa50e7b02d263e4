/*
 * Suspends while containerTo.c.animateTo moves toward value using targetSpec, and returns once
 * that call finishes.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec

internal suspend fun animateFloatTo(
    containerTo: E0.s_2,
    value: Float,
    targetSpec: AnimationSpec<Float>
) {
    containerTo.c.animateTo(value, targetSpec)
}
