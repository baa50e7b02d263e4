/*
 * Represents a comment screen context, holding the comment, an optional author profile, an
 * optional parent context and two display flags. It passes the type COMMENT and the comment itself
 * as data to ContextParcelable. writeToParcel replaces the parent layout with its own field order,
 * and the CREATOR has to read the fields back in that same order.
 */
package com.renmetix.androidcore.engine.context.parcelable

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.search2.ContextType
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.Profile

@Keep
class CommentContextParcelable(
    val comment: Comment,
    val profile: Profile?,
    val parent: ContextParcelable?,
    val shouldHideTabBar: Boolean = false,
    val scrollToLastComment: Boolean = false
) : ContextParcelable(ContextType.COMMENT, comment, parent, shouldHideTabBar) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentContextParcelable> = CommentContextParcelableCreator()

    }
    /**
     * The type name and the parent's data slot are not written; the comment is written inline in
     * their place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        comment.writeToParcel(parcel, flags)
        // The 0 or 1 marker tells the reader whether profile bytes follow.
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(parent, flags)
        parcel.writeInt(if (shouldHideTabBar) 1 else 0)
        parcel.writeInt(if (scrollToLastComment) 1 else 0)
    }
}
