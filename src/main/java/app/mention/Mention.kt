package app.mention

import com.renmetix.androidcore.content.mentions.mentionable.UserRuidMentionMetaEntity

/** A mention in the entered text: the text it shows, and whose ruid it names at which indices. */
data class Mention(val text: String, val entity: UserRuidMentionMetaEntity)
