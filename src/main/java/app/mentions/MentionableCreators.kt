package app.mentions

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.content.mentions.mentionable.ProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.RuidProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.UrlMentionable

/** Reads a [ProfileMentionable] back in the order it writes itself: uid, then display name. */
class ProfileMentionableCreator : Parcelable.Creator<ProfileMentionable> {
    override fun createFromParcel(source: Parcel): ProfileMentionable =
        ProfileMentionable(source.readString() ?: "", source.readString())

    override fun newArray(size: Int): Array<ProfileMentionable?> = arrayOfNulls(size)
}

/** Reads a [RuidProfileMentionable] back: the ruid (written in the uid slot), then display name. */
class RuidProfileMentionableCreator : Parcelable.Creator<RuidProfileMentionable> {
    override fun createFromParcel(source: Parcel): RuidProfileMentionable =
        RuidProfileMentionable(source.readString() ?: "", source.readString())

    override fun newArray(size: Int): Array<RuidProfileMentionable?> = arrayOfNulls(size)
}

/** Reads a [UrlMentionable] back from its one string, the url. */
class UrlMentionableCreator : Parcelable.Creator<UrlMentionable> {
    override fun createFromParcel(source: Parcel): UrlMentionable =
        UrlMentionable(source.readString() ?: "")

    override fun newArray(size: Int): Array<UrlMentionable?> = arrayOfNulls(size)
}
