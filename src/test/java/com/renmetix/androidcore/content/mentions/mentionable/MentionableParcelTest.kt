/*
 * Writes each mentionable to a Parcel and reads it back through its own CREATOR, checking that the
 * ruid, uid, display name and URL survive the trip.
 */
package com.renmetix.androidcore.content.mentions.mentionable

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDisplayMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MentionableParcelTest {
    /**
     * The data position is reset to 0 because reading starts where writing stopped; the parcel is
     * recycled once the copy is built.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun mentionablesComeBackFromAParcelAsTheirOwnType() {
        val ruid = roundTrip(RuidProfileMentionable("r-1", "Ann"), RuidProfileMentionable.CREATOR)
        assertEquals("r-1", ruid.ruid)
        assertEquals("Ann", ruid.getTextForDisplayMode(MentionDisplayMode.FULL))
        val profile = roundTrip(ProfileMentionable("u-1", null), ProfileMentionable.CREATOR)
        assertEquals("u-1", profile.uid)
        // The profile was built with null as its second argument, and its partial display text
        // comes back as an empty string rather than null.
        assertEquals("", profile.getTextForDisplayMode(MentionDisplayMode.PARTIAL))
        assertEquals("https://a.b", roundTrip(UrlMentionable("https://a.b"), UrlMentionable.CREATOR).url)
    }
}
