package app.media

import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import backend.BackendRule
import app.workers.upload
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUploadTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = BackendRule.start()

        @AfterClass
        @JvmStatic
        fun stop() = BackendRule.stop()
    }

    @Test
    fun aPickedPhotoIsUploadedUpright() {
        val components = BackendRule.signIn()
        // A 4 x 3 photo taken with the camera turned a quarter (its Orientation tag).
        val ctx = RuntimeEnvironment.getApplication()
        val photo = File(ctx.filesDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The tag is written after compression, and saveAttributes rewrites the file with it.
        ExifInterface(photo).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6") }.saveAttributes()
        val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", photo)
        // upload can give null, and !! fails the test in that case.
        val stored = runBlocking { MediaClientHolder(components.notificationHelper, components.serviceFactory).upload(uri, ctx, false) }!!
        // The quarter turn swaps 4 x 3 into 3 x 4. The values are read as Number to accept
        // whatever numeric type the map holds.
        assertEquals(listOf(3, 4), listOf(stored["w"], stored["h"]).map { (it as Number).toInt() })
    }
}
