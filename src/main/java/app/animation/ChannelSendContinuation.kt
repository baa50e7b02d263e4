/*
 * Suspends collecting source.a with a D.f_2 built from handler, the value 3 and this scope.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendSwipeEvent(
    source: D.k,
    handler: InteractionHandler
) {
    source.a.collect(D.f_2(handler, 3, this))
}
