/*
 * Checks that the handle icon, derived from an edit-mode LiveData through ChevronIconSelector,
 * shows DROP_RIGHT_ARROW while editMode is false and MENU once it turns true.
 */
package channel

import androidx.lifecycle.MutableLiveData
import app.network.g0_2
import app.style.IconSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChevronIconSelectorTest {
    @Test
    fun theHandleIconFollowsEditMode() {
        // as ChannelListItem's handle: editMode mapped through the selector
        val editMode = MutableLiveData<Any>(false)
        val icon = g0_2.l(editMode, ChevronIconSelector.instance)
        // Attaches an empty observer so the icon LiveData is active and follows editMode before
        // its value is read.
        icon.observeForever { }
        assertEquals(IconSource.DROP_RIGHT_ARROW, icon.value)
        // Set on the test's main thread, so the observed icon has changed by the next assertion.
        editMode.value = true
        assertEquals(IconSource.MENU, icon.value)
    }
}
