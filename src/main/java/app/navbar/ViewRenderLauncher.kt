package app.navbar

import android.view.View
import app.search2.ChildContext
import kotlinx.coroutines.coroutineScope

suspend fun ChildContext.ViewRenderLauncher(navigateToIt: View) {
    // coroutineScope returns only after work openTab launches in this scope finishes.
    coroutineScope {
        createRouter().openTab(navigateToIt, this@ViewRenderLauncher)
    }
}
