/*
 * Describes one search filter: its key, optional label, selectable options, and whether several
 * options may be chosen at once.
 */
package com.renmetix.androidcore.engine.feature

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchEngineFilter(
    val key: String,
    val label: String?,
    val multiSelect: Boolean = false,
    val options: List<SearchEngineFilterOption>
) : Parcelable
