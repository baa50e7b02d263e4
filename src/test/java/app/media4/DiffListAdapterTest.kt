/*
 * Checks that bindingRecyclerAdapter diffs a new list against the current one and tells its
 * observers only of the changes. The first list goes onto an empty adapter and is told at once as
 * a single insert. The second list is diffed off the main thread, and the result lands through the
 * main looper, so the test idles that looper until currentItems matches.
 */
package app.media4

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import binding.ArgumentBinder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiffListAdapterTest {
    @Test
    fun aNewListIsDiffedInTheBackgroundAndOnlyItsChangesAreTold() {
        // Items are the same when their letters match, and unchanged when equal.
        val adapter = ArgumentBinder.bindingRecyclerAdapter<String> { config: DiffCallbackConfig<String> ->
            config.keyFunction = { _: Any?, _: Any?, _: Any? -> }
            // Same item when the first letters match, so a1 matches a1 and b1 matches b2, while c1
            // and d1 match nothing.
            config.areItemsTheSame = { old, new -> old[0] == new[0] }
            config.areContentsTheSame = { old, new -> old == new }
        }
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart $itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart $itemCount"
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events += "changed $positionStart $itemCount"
            }
        })

        // Against an empty list the whole list is one insert, asserted right away without idling.
        adapter.submitList(listOf("a1", "b1", "d1"))
        assertEquals(listOf("inserted 0 3"), events)
        events.clear()

        // Traced: a1 is unchanged; b1 to b2 is the same item with new contents, giving changed 1
        // 1; d1 has no match and is removed at 2; c1 is inserted at 2.
        val second = listOf("a1", "b2", "c1")
        adapter.submitList(second)
        val deadline = System.currentTimeMillis() + 5000
        while (adapter.currentItems != second && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(second, adapter.currentItems)
        // Sorted, so only the set of events is checked and not the order the diff dispatches them
        // in.
        assertEquals(listOf("changed 1 1", "inserted 2 1", "removed 2 1"), events.sorted())
    }
}
