package com.renmetix.androidcore.content.mentions.mentionable

import app.mentions.UrlMentionableCreator
import android.os.Parcel
import com.linkedin.android.spyglass.mentions.Mentionable

/**
 * A mention that refers to a URL.
 *
 * @param url The url addressed when the mention token is clicked.
 */
class UrlMentionable @Suppress("unused") constructor(
    @JvmField val url: String
) : Mentionable {

    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String =
        when (mode) {
            Mentionable.MentionDisplayMode.FULL -> url
            Mentionable.MentionDisplayMode.PARTIAL -> url
            // The raw url is the visible text in FULL and PARTIAL modes. NONE shows nothing.
            Mentionable.MentionDisplayMode.NONE -> ""
        }

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle =
        Mentionable.MentionDeleteStyle.FULL_DELETE

    override fun getSuggestibleId(): Int = url.hashCode()

    /**
     * @return the url
     */
    override fun getSuggestiblePrimaryText(): String = url

    /**
     * Only the url is parcelled, so UrlMentionableCreator must read back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    @Suppress("unused")
    companion object {
        /**
         * Serialization CREATOR for this class.
         */
        @JvmField
        val CREATOR = UrlMentionableCreator()
    }
}
