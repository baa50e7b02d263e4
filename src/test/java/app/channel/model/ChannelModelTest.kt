/*
 * Checks value semantics of the channel model classes. Equal fields give equal ChannelLink values
 * and hashes, one differing string makes them unequal, and ChannelProfileCollection differs by its
 * second id. CollectionProfiles prints collectionId before profileId, even though the profile id
 * is passed first.
 */
package app.channel.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ChannelModelTest {
    @Test
    fun valuesWithTheSameFieldsAreEqualAndHashAlike() {
        val link = ChannelLink(1L, "news", 2L, "sports", 3)
        assertEquals(link, ChannelLink(1L, "news", 2L, "sports", 3))
        assertEquals(link.hashCode(), ChannelLink(1L, "news", 2L, "sports", 3).hashCode())
        assertNotEquals(link, ChannelLink(1L, "news", 2L, "sport", 3))

        val collection = ChannelProfileCollection(1L, 7L, "news")
        assertEquals(collection.hashCode(), ChannelProfileCollection(1L, 7L, "news").hashCode())
        assertNotEquals(collection, ChannelProfileCollection(1L, 8L, "news"))
        assertEquals("CollectionProfiles(collectionId=7, profileId=p1)", CollectionProfiles("p1", 7L).toString())
    }
}
