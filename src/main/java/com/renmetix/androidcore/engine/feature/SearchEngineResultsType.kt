/*
 * Two result kinds for a search engine's type, matched by constant name.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SearchEngineResultsType {
    platformArticles,
    searchResults
}
