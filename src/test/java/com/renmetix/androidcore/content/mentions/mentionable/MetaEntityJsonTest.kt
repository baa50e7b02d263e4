/*
 * Reads meta entities with Moshi and ContentTextMetaEntityTypeAdapter: unknown fields are skipped,
 * the type is read from JSON or left at its default, and a missing required field or a type the
 * class refuses throws JsonDataException.
 */
package com.renmetix.androidcore.content.mentions.mentionable

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MetaEntityJsonTest {
    private val moshi = Moshi.Builder().add(ContentTextMetaEntityTypeAdapter()).build()

    @Test
    fun metaEntitiesReadTheirTypeOrTakeTheDefault() {
        val url = moshi.adapter(UrlMetaEntity::class.java)
        assertEquals(UrlMetaEntity("https://a.b", listOf(0, 5)),
            url.fromJson("""{"url":"https://a.b","indices":[0,5],"extra":{"x":1}}"""))
        val mention = moshi.adapter(UserMentionMetaEntity::class.java)
        val read = mention.fromJson("""{"uid":"u1","indices":[2,4],"type":"user_ruid_mention"}""")
        assertEquals(ContentTextMetaEntityType.USER_RUID_MENTION, read!!.type)
        // Writing the entity and reading it back gives an equal one, so the type survives a round
        // trip.
        assertEquals(read, mention.fromJson(mention.toJson(read)))
    }

    @Test
    fun missingOrUnknownValuesFailTheRead() {
        val ruid = moshi.adapter(UserRuidMentionMetaEntity::class.java)
        // No ruid field, so the read throws.
        assertThrows(JsonDataException::class.java) { ruid.fromJson("""{"indices":[0,1]}""") }
        assertThrows(JsonDataException::class.java) {
            // Even with ruid and indices present, the type hashtag makes the read throw.
            ruid.fromJson("""{"ruid":"r","indices":[0,1],"type":"hashtag"}""")
        }
    }
}
