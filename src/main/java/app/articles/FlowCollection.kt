/*
 * A suspend function object that runs a new BarStyleLoader for a bar section on Dispatchers.IO on
 * each call.
 */
package app.articles

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveDataScope

class FlowCollection(
    private val owner: ArticlesBarSection,
    private val block: ArticlesBlock,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(value: LiveDataScope<Any?>) {
        withContext(Dispatchers.IO) {
            BarStyleLoader(owner, block, value).invoke()
        }
    }
}
