/*
 * Wraps the list of search engines found under engines.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEnginesConfiguration(
    val engines: List<SearchEngine>
) {
}
