/*
 * Runs the dismiss sequence, and its finally block removes interaction from context.animations and
 * calls K0.f_2.n even on cancellation or failure.
 */
package app.animation

internal suspend fun runAnimationSequence(
    it: AnimatedSwipeState,
    context: AnimationContext,
    interaction: D.m_2
) {
    try {
        it.runDismissSequence()
    } finally {
        context.animations.remove(interaction)
        K0.f_2.n(context)
    }
}
