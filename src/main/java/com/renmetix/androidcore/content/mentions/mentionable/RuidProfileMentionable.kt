package com.renmetix.androidcore.content.mentions.mentionable

import app.mentions.RuidProfileMentionableCreator

/**
 * A `Mentionable` type for representing a profile based on an RUID rather than a UID.
 */
@Suppress("unused")
class RuidProfileMentionable(
        val ruid: String,
        displayName: String?
) : ProfileMentionable(ruid, displayName) {

    /**
     * The ruid also fills the inherited uid slot when parcelled. This separate CREATOR is what
     * lets unparcelling produce this subtype.
     */
    companion object {
        /**
         * Serialization CREATOR for this class.
         */
        @JvmField
        val CREATOR = RuidProfileMentionableCreator()
    }
}
