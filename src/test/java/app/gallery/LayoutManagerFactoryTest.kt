/*
 * Checks which RecyclerView layout manager LayoutManagerFactory builds for the STAGGERED instance
 * and for each kind number.
 */
package app.gallery

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutManagerFactoryTest {
    @Test
    fun eachKindBuildsItsOwnManager() {
        val context = RuntimeEnvironment.getApplication()
        // STAGGERED is used as it stands, without a context or a kind.
        assertTrue(LayoutManagerFactory.STAGGERED.invoke() is StaggeredGridLayoutManager)
        // kind 1 is the horizontal bar, kind 2 the vertical grid
        assertEquals(RecyclerView.HORIZONTAL, (LayoutManagerFactory(context, 1).invoke() as GridLayoutManager).orientation)
        assertEquals(RecyclerView.VERTICAL, (LayoutManagerFactory(context, 2).invoke() as GridLayoutManager).orientation)
        // any other kind: a reversed linear list that stacks from the end
        val linear = LayoutManagerFactory(context, 3).invoke() as LinearLayoutManager
        // Both flags are required together: a reversed layout that also stacks from the end.
        assertTrue(linear.reverseLayout && linear.stackFromEnd)
    }
}
