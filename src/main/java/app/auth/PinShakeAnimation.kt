/*
 * Plays a horizontal shake on an Animatable for the failed-authentication state, and does nothing
 * for any other state.
 */
package app.auth

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

class PinShakeAnimation(private val authState: AuthState, private val shakeAnimatable: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (authState == AuthState.AUTH_FAILED) {
            var i = 0
            // Eleven swings for i from 0 to 10: six to +5 (even i) and five to -5, so the loop
            // ends at +5. Each animateTo suspends until that animation finishes.
            while (i < 11) {
                if (i % 2 == 0) {
                    shakeAnimatable.animateTo(
                        5.0f,
                        spring(stiffness = 10000.0f)
                    )
                } else {
                    shakeAnimatable.animateTo(
                        -5.0f,
                        spring(stiffness = 10000.0f)
                    )
                }
                i++
            }
            val restPosition = 0.0f
            // Returns to 0 with the default animation spec instead of the stiff spring.
            shakeAnimatable.animateTo(
                restPosition
            )
        }
    }
}
