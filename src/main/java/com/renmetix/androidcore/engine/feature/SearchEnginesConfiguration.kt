package com.renmetix.androidcore.engine.feature

import Ba.t_2

/**
 * engines is required. The adapter rejects a missing or null value.
 */
@t_2(generateAdapter = true)
data class SearchEnginesConfiguration(
    val engines: List<SearchEngine>
) {
}
