/*
 * Holds one comment with its article and channel ids as an immutable Parcelable record; only uid
 * and comment text may be null.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class LatestComment(
    val id: Long,
    val articleId: Long,
    val channelId: Long,
    val channelCategory: String,
    val uid: String?,
    val comment: String?,
    val author: String,
    val cdate: Date,
) : Parcelable {
    companion object
}
