/*
 * Holds one conversation's metadata as an immutable Parcelable record for passing between Android
 * components; members and properties stay as nullable strings and every date is optional.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.converter.ConversationType
import java.util.Date

@Parcelize
data class Conversation (
    val id: String,
    val type: ConversationType,
    val cdate: Date?=null,
    val mdate: Date?=null,
    val latestMessageDate: Date?=null,
    val lastSeenMsgDate: Date?=null,
    val numberOfNewMessages: Int=0,
    val properties: String?=null,
    val members: String?=null,
    val profileCollectionId: Long,
    val auto: Boolean,
    val canPost: Boolean = true,
    val isRemovedByUser: Boolean = false,
    val isArchivedByUser: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Compile-time constant, so its value is inlined wherever it is read.
         */
        const val DRAFT_CONVERSATION_ID = "draft_conversation"
    }
}
