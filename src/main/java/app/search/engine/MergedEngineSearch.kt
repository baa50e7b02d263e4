/*
 * Runs one query against each registered engine that accepts it, drives each engine's
 * SubscriptionTask inside its own channel flow, and merges those flows so ResultCollector receives
 * results from all engines as they arrive.
 */
package app.search.engine

import app.component.SearchQuery
import app.messenger.subscribe.SubscriptionTask
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.merge

class MergedEngineSearch(
    private val engineRegistry: EngineRegistry,
    private val query:SearchQuery,
    private val searchConfig: SearchConfig){

    suspend operator fun invoke() {
        val engines = engineRegistry.getAllEngines()
            .filter { it.accepts(query) }
        val gg = engines.map { engine ->
            channelFlow {
                SubscriptionTask(engine).invoke(this)
            }
        }
        merge(*gg.toTypedArray()).collect(ResultCollector(searchConfig, query))
    }
}
