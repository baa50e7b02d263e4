package app.ralletec

import androidx.arch.core.util.Function
import app.feed.MentionSearchManager
import app.search2.ProfileCollectionContext2
import com.linkedin.android.spyglass.mentions.Mentionable
import com.renmetix.androidcore.content.mentions.mentionable.ProfileMentionable
import com.renmetix.androidcore.engine.database.entity.Profile

/**
 * Turns a profile that the mention search found in a collection into the mention that the editor
 * offers, named by the profile's full name, else its first and last names.
 */
class CollectionMapper(
    val context: ProfileCollectionContext2,
    val manager: MentionSearchManager
) : Function<Profile, Mentionable> {
    override fun apply(input: Profile): Mentionable =
        ProfileMentionable(
            input.uid,
            input.fullName ?: listOfNotNull(input.firstName, input.lastName).joinToString(" ")
        )
}
