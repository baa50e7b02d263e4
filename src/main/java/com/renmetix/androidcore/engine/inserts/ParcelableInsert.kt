/*
 * Pairs a ContextParcelable with a data string and carries them across Android Parcels. Both are
 * written and read in a fixed order: data, then context.
 */
package com.renmetix.androidcore.engine.inserts

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

data class ParcelableInsert(
    val context: ContextParcelable,
    val data: String
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableInsert> = object : Parcelable.Creator<ParcelableInsert> {
            override fun createFromParcel(parcel: Parcel): ParcelableInsert {
                // Same order as writeToParcel: data first, then context
                val data = parcel.readString()!!
                // The class loader of ContextParcelable is used to rebuild the nested object. A
                // null result throws through the !!.
                val context = parcel.readParcelable<ContextParcelable>(ContextParcelable::class.java.classLoader)!!
                return ParcelableInsert(context, data)
            }

            override fun newArray(size: Int): Array<ParcelableInsert?> = arrayOfNulls(size)
        }
    }

    /**
     * Combines data and then context with factor 31. These are the same two fields the data class
     * equals compares.
     */
    override fun hashCode(): Int = data.hashCode() * 31 + context.hashCode()

    override fun toString(): String = "ParcelableInsert(data=$data, context=$context)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(data)
        // The caller's flags are passed on to the nested write.
        out.writeParcelable(context, flags)
    }
}
