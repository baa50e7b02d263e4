/*
 * Suspends collecting owner.interactionSource.a with a D.f_2 built from owner, the value 4 and
 * this scope.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendEvent(owner: InteractionOwner) {
    owner.interactionSource.a.collect(D.f_2(owner, 4, this))
}
