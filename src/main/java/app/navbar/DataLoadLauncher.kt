/*
 * Creates a router and loads the page with the given name through it on the IO dispatcher, passing
 * this context, the router and the trigger view along.
 */
package app.navbar

import android.view.View
import app.navigation.LoadPageByName
import app.search2.ChildContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ChildContext.DataLoadLauncher(triggerAiDr: View, name: String) {
        coroutineScope {
            createRouter().apply {
                withContext(Dispatchers.IO) { LoadPageByName(name, this@DataLoadLauncher, this@apply, triggerAiDr) }
            }
        }
    }
