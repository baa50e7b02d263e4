package app.navigation

import android.view.View
import app.search2.ChildContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
// The router's own navigateToDestination (the channel order screen) hides this extension by name.
import app.navigation.navigateToDestination as navigateToPeopleFinderDestination

/**
 * The block that the top bar's people finder button (MenuActionHandler kind 5) launches: the
 * people finder of the context's collection ([navigateToDestination] in NavigateToDestination.kt).
 * The last argument is the continuation of the compiled call, always null.
 */
class NavigateToDestination(
    private val router: ActionRouter,
    private val context: ChildContext,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = router.navigateToPeopleFinderDestination(context, view)
}

/**
 * The block that the conversation list's add button (ClickHandler type 11) launches: the new
 * personal conversation screen, a picker over the profiles of the context's collection.
 */
class NavigateJob(
    private val router: ActionRouter,
    private val context: ChildContext,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = router.navigateToPeopleFinderDestination(context, view, personalConversation = true)
}
