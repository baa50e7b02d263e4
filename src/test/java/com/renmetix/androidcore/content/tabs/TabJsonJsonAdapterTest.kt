/*
 * Checks TabJsonJsonAdapter: type peopleFinder maps to LayoutType.PEOPLE_FINDER, unknown names are
 * skipped, an absent moduleId reads as null, a write and read give an equal tab, and JSON without
 * a type throws.
 */
package com.renmetix.androidcore.content.tabs

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tablayout.LayoutType

class TabJsonJsonAdapterTest {
    private val adapter = TabJsonJsonAdapter(Moshi.Builder().build())

    @Test
    fun aTabIsReadWithItsKindAndUnknownNamesAreSkipped() {
        val tab = adapter.fromJson("""{"title":"News","type":"peopleFinder","extra":[1],"params":{"a":1}}""")!!
        assertEquals(LayoutType.PEOPLE_FINDER, tab.type)
        assertEquals("News", tab.title)
        // Moshi reads numbers inside an untyped map as Double, hence 1.0.
        assertEquals(mapOf("a" to 1.0), tab.params)
        assertNull(tab.moduleId)
        assertEquals(tab, adapter.fromJson(adapter.toJson(tab)))
    }

    @Test(expected = JsonDataException::class)
    fun aTabWithoutAKindIsRefused() {
        adapter.fromJson("""{"title":"News"}""")
    }
}
