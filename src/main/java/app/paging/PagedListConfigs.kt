package app.paging

import androidx.paging.PagedList

/**
 * Paging's Config in the form the search page calls it (SearchCollectJob): the last argument marks
 * the arguments left at their defaults, 8 the initial load size (three pages) and 16 the maximum
 * size (unbounded).
 */
fun createPagedListConfig(
    pageSize: Int,
    prefetchDistance: Int,
    enablePlaceholders: Boolean,
    initialLoadSizeHint: Int,
    maxSize: Int,
    defaults: Int,
): PagedList.Config = PagedList.Config.Builder()
    .setPageSize(pageSize)
    .setPrefetchDistance(prefetchDistance)
    .setEnablePlaceholders(enablePlaceholders)
    .setInitialLoadSizeHint(if ((defaults and 8) != 0) pageSize * 3 else initialLoadSizeHint)
    .setMaxSize(if ((defaults and 16) != 0) Int.MAX_VALUE else maxSize)
    .build()
