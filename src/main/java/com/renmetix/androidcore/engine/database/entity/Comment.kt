/*
 * A Parcelable comment on an article within a channel, carrying its parent reference, creation
 * date, author, deletion and pending flags, and a checksum. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. The nullable parent_id is written as a
 * presence flag followed by the value only when present, and the date is passed as a Serializable.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Comment(
    val articleId: Long,
    val channelId: Long,
    val channelCategory: String,
    val id: Long,
    val parent_id: Long? = null,
    val cdate: Date,
    val text: String?,
    val uid: String?,
    val author: String,
    val deleted: Boolean,
    val meta: String? = null,
    val checksum: String,
    val pending: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
            override fun createFromParcel(parcel: Parcel): Comment {
                // Fields are read in the same order writeToParcel writes them. The !! reads rely
                // on those fields being non-null, which their types guarantee when writing.
                return Comment(
                    articleId = parcel.readLong(),
                    channelId = parcel.readLong(),
                    channelCategory = parcel.readString()!!,
                    id = parcel.readLong(),
                    parent_id = if (parcel.readInt() == 0) null else
                        parcel.readLong(),
                    cdate = parcel.readSerializable() as Date,
                    text = parcel.readString(),
                    uid = parcel.readString(),
                    author = parcel.readString()!!,
                    deleted = parcel.readInt() != 0,
                    meta = parcel.readString(),
                    checksum = parcel.readString()!!,
                    pending = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(articleId)
        parcel.writeLong(channelId)
        parcel.writeString(channelCategory)
        parcel.writeLong(id)
        // Parcel.writeLong cannot take null, so a flag is written first to tell the reader whether
        // a long follows.
        if (parent_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parent_id)
        }
        parcel.writeSerializable(cdate)
        parcel.writeString(text)
        parcel.writeString(uid)
        parcel.writeString(author)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(meta)
        parcel.writeString(checksum)
        parcel.writeInt(if (pending) 1 else 0)
    }
}
