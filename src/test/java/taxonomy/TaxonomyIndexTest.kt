package taxonomy

import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TaxonomyIndexTest {
    private val index = TaxonomyIndex(listOf(
        TaxonomyEntry("de", "Deutsch", "language"),
        TaxonomyEntry("sports", "Sport", "topic"),
        TaxonomyEntry("fr", "Français", "language"),
    ))

    @Test
    fun namesAreFoundByKeyAndEntriesFilteredByKindInOrder() {
        assertEquals("Sport", index.findNameByKey("sports"))
        assertNull(index.findNameByKey("missing"))
        assertEquals(listOf("de", "fr"), index.filterByKind("language").map { (it as TaxonomyEntry).key })
        assertEquals(emptyList<Any>(), index.filterByKind("none"))
    }
}
