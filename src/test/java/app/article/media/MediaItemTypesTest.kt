/*
 * Checks the two lookups of MediaItemType. fromTypeName maps feed type names, including a MIME
 * type and the spelling "galery", while findByValue accepts only the canonical value and returns
 * null for a MIME type or null.
 */
package app.article.media

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MediaItemTypesTest {
    @Test
    fun typeNamesFromTheFeedMapToTheirTypes() {
        assertEquals(MediaItemType.IMAGE, MediaItemType.fromTypeName("image/png"))
        assertEquals(MediaItemType.GALLERY, MediaItemType.fromTypeName("galery"))
        assertEquals(MediaItemType.HTML, MediaItemType.fromTypeName("iframe"))
        // The same MIME type in capitals finds no type, so the match is case-sensitive.
        assertNull(MediaItemType.fromTypeName("Image/PNG"))
    }

    @Test
    fun jsonValuesMatchOnlyTheCanonicalName() {
        assertEquals(MediaItemType.FILE_ATTACHMENT, MediaItemType.findByValue("file"))
        assertNull(MediaItemType.findByValue("image/png"))
        assertNull(MediaItemType.findByValue(null))
    }
}
