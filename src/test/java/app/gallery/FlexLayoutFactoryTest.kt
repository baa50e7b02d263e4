/*
 * Checks that FlexLayoutFactory yields a row-direction FlexboxLayoutManager and builds a new one
 * on each call.
 */
package app.gallery

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexLayoutFactoryTest {
    @Test
    fun flexBoxListsLayItemsOutInRowsWithANewManagerEachTime() {
        // as StyledRecyclerView builds its FLEX_BOX layout manager
        val factory = FlexLayoutFactory(RuntimeEnvironment.getApplication(), 0)
        // The cast fails the test if another kind of manager comes back.
        val manager = factory.invoke() as FlexboxLayoutManager
        assertEquals(FlexDirection.ROW, manager.flexDirection)
        // A RecyclerView layout manager can be attached to only one list, so a second call has to
        // give a new instance.
        assertNotSame(manager, factory.invoke())
    }
}
