/*
 * Parcelable pair of a nullable ContextParcelable and a nullable string; writeToParcel writes
 * context before params, so whatever CREATOR builds must read them back in that same order.
 */
package com.renmetix.androidcore.android

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import creators.ParcelableCreator

@Keep
class NavDestinationVariables(val context: ContextParcelable?, val params: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavDestinationVariables> = ParcelableCreator(9)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(context, flags)
        dest.writeString(params)
    }
}
