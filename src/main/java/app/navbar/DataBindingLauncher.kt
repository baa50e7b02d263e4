/*
 * Creates a router and, on the IO dispatcher, loads the page found by the given key through it,
 * passing this context, the router and the trigger view.
 */
package app.navbar

import android.view.View
import app.navigation.LoadPageByKey
import app.search2.ChildContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ChildContext.DataBindingLauncher(triggerAiDr: View, name: String) {
    coroutineScope {
        createRouter().apply {
            withContext(Dispatchers.IO) { LoadPageByKey(name, this@DataBindingLauncher, this@apply, triggerAiDr) }
        }
    }
}
