package app.navbar

import android.view.View
import app.search2.ChildContext
import kotlinx.coroutines.coroutineScope

suspend fun ChildContext.ViewTransitionLauncher(navigateToIt: View) {
    // Returns only once work openTab starts in this scope completes.
    coroutineScope {
        val router = createRouter()
        router.openTab(navigateToIt, this@ViewTransitionLauncher)
    }
}
