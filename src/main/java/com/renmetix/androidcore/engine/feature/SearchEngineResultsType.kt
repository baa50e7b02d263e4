package com.renmetix.androidcore.engine.feature

import Ba.t_2

/**
 * No generated adapter is requested. SearchEngineJsonAdapter obtains this type's adapter from
 * moshi.
 */
@t_2(generateAdapter = false)
enum class SearchEngineResultsType {
    platformArticles,
    searchResults
}
