package com.renmetix.androidcore.content.mentions.mentionable

import app.mentions.ProfileMentionableCreator
import android.os.Parcel
import com.linkedin.android.spyglass.mentions.Mentionable

/**
 * Mentionables are the basic unit of mention elements in user text.
 *
 * @param uid The unique id to which to resolve mentionable tokens.
 * @param displayName The text shown for the mention in the full and partial display modes.
 */
open class ProfileMentionable @Suppress("unused") constructor(
        val uid: String,
        val displayName: String?
) : Mentionable {

    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String =
            when (mode) {
                Mentionable.MentionDisplayMode.FULL -> displayName ?: ""
                Mentionable.MentionDisplayMode.PARTIAL -> displayName ?: ""
                // FULL and PARTIAL both show the whole display name, or no text when there is
                // none. NONE shows no text.
                Mentionable.MentionDisplayMode.NONE -> ""
            }

    /** The whole mention goes with one delete, as PARTIAL shows the same text as FULL. */
    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle =
            Mentionable.MentionDeleteStyle.FULL_DELETE

    override fun getSuggestibleId(): Int = uid.hashCode()

    /**
     * @return the display name, or an empty string if there is none
     */
    override fun getSuggestiblePrimaryText(): String {
        return displayName ?: ""
    }

    /**
     * Parcel reads are positional, so ProfileMentionableCreator must read uid and then displayName
     * in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    companion object {
        /**
         * Serialization CREATOR for this class.
         */
        @JvmField
        val CREATOR = ProfileMentionableCreator()
    }
}
