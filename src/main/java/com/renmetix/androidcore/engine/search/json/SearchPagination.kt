/*
 * Holds one required offset, read and written by SearchPaginationJsonAdapter.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPagination(val offset: Int)
