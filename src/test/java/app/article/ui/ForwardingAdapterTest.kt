package app.article.ui

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ForwardingAdapterTest {
    @Test
    fun adaptersOfOneLambdaAreOneObserverAndForwardValues() {
        val seen = ArrayList<Any?>()
        // The program's callers hand in compiled Lambda classes, as here.
        val callback = object : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
            override fun invoke(value: Any?) {
                seen.add(value)
            }
        }
        val first = ForwardingAdapter(callback, 22)
        val second = ForwardingAdapter(callback, 3)

        // LiveData finds an observer to remove by equality, so both wrappers must match.
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertNotEquals(first, Observer<Any?> { })

        first.onChanged("value")
        assertEquals(listOf("value"), seen)
    }
}
