package com.renmetix.androidcore.engine.feature

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * filters is optional and defaults to null; key and type must be present.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SearchEngine(
    val key: String,
    val label: String?,
    val type: SearchEngineResultsType,
    val filters: List<SearchEngineFilter>? = null
) : Parcelable {
    /**
     * The engine's key, under the name the search screens key their counts and offsets by (a field,
     * as the Java filter code reads it).
     */
    @IgnoredOnParcel
    @JvmField
    val id: String = key

    /** The kind of results the engine gives, under the name the search request reads it by. */
    val kind: SearchEngineResultsType get() = type
}
