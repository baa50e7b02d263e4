/*
 * Builds the paged LiveData of search results for the view model's engine context and theme
 * config, and makes it the source of the given LiveDataScope.
 */
package app.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import android.util.Log
import kotlinx.coroutines.CancellationException
import access.DaoHost
import androidx.paging.DataSource
import app.paging.createPagedListConfig
import binding.ArgumentBinder

internal class SearchCollectJob(private val viewModel: SearchViewModel) {

    /**
     * Each result item is mapped through a SearchFlagSink built with 0 before paging, while a
     * SearchFlagSink built with 1 and an ArticleDataHost go to the binder; the built LiveData is
     * cast to the scope's type without a check.
     */
    suspend operator fun <T> invoke(scope: LiveDataScope<T>) {
            try {
                // Any failure while building, other than cancellation, is logged and swallowed,
                // and the scope keeps its previous source.
                scope.emitSource(
                    ArgumentBinder.buildLiveData(
                        DaoHost
                            (
                            ((viewModel.engineContext.observeResults(viewModel.themeConfig)) as DataSource.Factory<Any, Any>).map(
                                SearchFlagSink(viewModel, 0) as androidx.arch.core.util.Function<Any, Any>
                            ),
                            0, SearchFlagSink(viewModel, 1)
                        ),

                        createPagedListConfig(
                            24, 14, false, 0, 0, 24
                        ), ArticleDataHost(
                            viewModel
                        ), 10
                    ) as LiveData<T>
                )
            } catch (th: Throwable) {
                // Cancellation is rethrown so the coroutine running the scope can still stop.
                if (th is CancellationException) throw th
                Log.e("SearchCollectJob", "Failed to build search results source", th)
            }
        }
    }
