/*
 * Holds one filter choice, a required key and an optional label. Moshi reads and writes it as JSON
 * through SearchEngineFilterOptionJsonAdapter, and Android passes it between components in a
 * Parcel.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SearchEngineFilterOption(
    val key: String,
    val label: String?,
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEngineFilterOption> = object : Parcelable.Creator<SearchEngineFilterOption> {
            override fun createFromParcel(parcel: Parcel): SearchEngineFilterOption =
                SearchEngineFilterOption(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<SearchEngineFilterOption?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The field order written here must match the order read in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(label)
    }

}
