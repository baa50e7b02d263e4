/*
 * Tests how ContentUriRequestBody uploads a content uri's bytes to an okio sink. It reads the
 * length from the provider's _size column and the type from getType, and it reports its progress
 * to a ProgressCallback. The test registers each provider under its own authority. The bytes come
 * through the shadow resolver's registered input stream, so the providers only answer query and
 * getType. SizedProvider reads its size from the companion, while UnsizedProvider gives no size,
 * which exercises the unknown-length path.
 */
package app.media

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.config.ProgressCallback
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentUriRequestBodyTest {
    /**
     * Answers any query with one row whose _size is the companion's size, read at query time. The
     * write methods do nothing.
     */
    class SizedProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_size")).apply { addRow(arrayOf(size)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A provider that gives no size: its cursor has no _size column. */
    class UnsizedProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf("photo.png")) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Shared by every SizedProvider and every test in the class, so it must be set before the
         * body asks for its length; it starts at 0.
         */
        var size = 0L
    }

    @Test
    fun theUploadStreamsTheContentAndReportsItsProgress() {
        // 16384 bytes where byte i is i.toByte(), so the values repeat every 256 and a lost or
        // reordered chunk fails the array comparison.
        val bytes = ByteArray(0x2000 * 2) { it.toByte() }
        size = bytes.size.toLong()
        // The uri on the next line resolves to this provider through the media.test authority, for
        // both query and getType.
        Robolectric.setupContentProvider(SizedProvider::class.java, "media.test")
        val uri = Uri.parse("content://media.test/image")
        // the content itself as the provider would open it
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // Records every progress value, and completed counts onComplete calls, which must total
        // exactly one for a single writeTo.
        val progress = mutableListOf<Int>()
        var completed = 0
        val body = ContentUriRequestBody(RuntimeEnvironment.getApplication().contentResolver,
            uri, object : ProgressCallback {
                override fun onProgress(current: Int) { progress.add(current) }
                override fun onComplete() { completed++ }
            })
        // 16384, taken from the _size column that SizedProvider reports.
        assertEquals(bytes.size.toLong(), body.contentLength())
        assertEquals("image/png", body.contentType().toString())
        val sink = Buffer()
        body.writeTo(sink)
        assertArrayEquals(bytes, sink.readByteArray())
        // The last report is 100 once all 16384 bytes have gone to the sink.
        assertEquals(100, progress.last())
        assertEquals(1, completed)
    }

    @Test
    fun contentOfUnknownSizeUploadsWholeWithNoNegativeProgress() {
        val bytes = ByteArray(0x2000 * 2) { it.toByte() }
        Robolectric.setupContentProvider(UnsizedProvider::class.java, "media.unsized")
        val uri = Uri.parse("content://media.unsized/image")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        val progress = mutableListOf<Int>()
        val body = ContentUriRequestBody(RuntimeEnvironment.getApplication().contentResolver,
            uri, object : ProgressCallback {
                override fun onProgress(current: Int) { progress.add(current) }
                override fun onComplete() {}
            })
        // With no _size column the length is -1, meaning unknown.
        assertEquals(-1L, body.contentLength())
        val sink = Buffer()
        body.writeTo(sink)
        assertArrayEquals(bytes, sink.readByteArray())
        // A percentage taken against a length of -1 would go negative, so no reported value may be
        // below zero; an empty list also passes.
        assertEquals(emptyList<Int>(), progress.filter { it < 0 })
    }
}
