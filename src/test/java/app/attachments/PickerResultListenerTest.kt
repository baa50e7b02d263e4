/*
 * Calls PickerResultListener.onActivityResult directly and records whatever reaches its callback
 * in results. A photo picked with PickVisualMedia under request code 2 arrives as a one-item list.
 * A cancelled pick made with the callback-and-context constructor reports null, and a result under
 * request code 1 adds nothing.
 */
package app.attachments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickerResultListenerTest {
    private val results = mutableListOf<Any?>()
    /**
     * Appends every value it receives, null included, so the assertions see each call in order.
     */
    private val callback = object : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
        override fun invoke(p1: Any?) { results += p1 }
    }
    private val context = RuntimeEnvironment.getApplication()
    private val photo = Uri.parse("content://media/external/images/media/7")

    @Test
    fun aPhotoPickedFromTheLibraryReachesTheCallbackAsAOneItemList() {
        PickerResultListener(ActivityResultContracts.PickVisualMedia(), context, callback)
            .onActivityResult(2, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(listOf<Any?>(listOf(photo)), results)
    }

    @Test
    fun aCancelledDocumentPickReportsNullAndAnotherRequestIsLeftAlone() {
        PickerResultListener(callback, context).onActivityResult(2, Activity.RESULT_CANCELED, null)
        PickerResultListener(ActivityResultContracts.PickVisualMedia(), context, callback)
            .onActivityResult(1, Activity.RESULT_OK, Intent().setData(photo))
        // The single null comes from the cancelled pick; the request-code-1 result left results
        // untouched.
        assertEquals(listOf<Any?>(null), results)
    }
}
