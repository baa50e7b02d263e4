/*
 * Checks that ReferenceLookup returns the first map value whose "reference" entry matches, and
 * returns null when none matches or the map itself is null.
 */
package app.article.metadata

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ReferenceLookupTest {
    @Test
    fun findsTheFirstEntryWithTheReference() {
        val first = mapOf("reference" to "ref-1", "title" to "first")
        val second = mapOf("reference" to "ref-1", "title" to "second")
        val other = mapOf("reference" to "ref-2")
        // linkedMapOf fixes the order, so "b" is met before "c" although both hold ref-1.
        val lookup = ReferenceLookup(linkedMapOf("a" to other, "b" to first, "c" to second))

        assertSame(first, lookup.findByReference("ref-1"))
        assertNull(lookup.findByReference("missing"))
        assertNull(ReferenceLookup(null).findByReference("ref-1"))
    }
}
