/*
 * Parcelable context that holds a ContextType, an optional payload and a link to its parent
 * context. Parents form a chain, and each one is written in turn through writeParcelable.
 */
package com.renmetix.androidcore.engine.context.parcelable

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.search2.ContextType

@Keep
open class ContextParcelable(
    val type: ContextType,
    val data: Parcelable?,
    val parentContext: ContextParcelable?,
    var rendererShouldHideTabBar: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextParcelable> = ContextParcelableCreator()

    }
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, so the reader must turn this string back into a ContextType.
        parcel.writeString(type.name)
        parcel.writeParcelable(data, flags)
        // This writes the whole parent chain recursively; a null parent ends it.
        parcel.writeParcelable(parentContext, flags)
        parcel.writeInt(if (rendererShouldHideTabBar) 1 else 0)
    }

}
