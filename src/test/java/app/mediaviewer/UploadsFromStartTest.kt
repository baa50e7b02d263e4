package app.mediaviewer

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import app.main.FromStart
import app.main.StandInApp
import backend.BackendRule
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import java.net.URL
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device's pickers: [choose] opens one, which answers with a 4 x 3 photo as a content uri
 * of the app's file provider, or, where the user [cancels], with nothing (the document picker
 * only where the app asks for it).
 */
internal fun FromStart.pickPhoto(cancels: Boolean = false, choose: () -> Unit) {
    val picker = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
    shadowOf(activity.packageManager).addActivityIfNotPresent(picker)
    shadowOf(activity.packageManager).addIntentFilterForActivity(picker,
        IntentFilter(Intent.ACTION_OPEN_DOCUMENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
    // A fresh process's FileProvider: the path roots it caches per authority are those of an earlier test's app.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    val photo = File(activity.cacheDir, "harbour.jpg")
    photo.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    choose()
    val request = shadowOf(activity).nextStartedActivityForResult
    if (cancels) shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
    else shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
        Intent().setData(FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photo)))
    settle()
}

/** The uploads from the start (misc: a Messages tab and a Wall tab on a reporter's channel): a picked photo sent in a message and in a post. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadsFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("misc"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** The clickable Compose node that holds [label], and a tap on it. */
    private fun FromStart.clickable(label: String): SemanticsNode =
        generateSequence(composed().first { label(it) == label }) { it.parent }.first { SemanticsActions.OnClick in it.config }

    private fun FromStart.tapComposed(label: String) {
        clickable(label).config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** The device is online: a message's upload waits for a connected network. */
    private fun FromStart.online() {
        val network = activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        shadowOf(network).networkCallbacks.forEach { it.onCapabilitiesChanged(network.activeNetwork!!, online) }
    }

    private fun read(path: String) = runCatching { URL(BackendRule.backend.rootUrl() + path).readText() }.getOrDefault("")

    /** The size of the image that the stand-in stored, as it answered the upload. */
    private fun size(media: JSONObject) = media.getInt("w") to media.getInt("h")

    @Test
    fun aPhotoAttachedToAMessageReachesTheStandIn() {
        val user = FromStart()
        user.online()
        user.tapTab("Messages", user.sees("Ben Holm"))
        user.tap("Ben Holm", user.sees("Add media"))
        // A pick that the user cancels attaches nothing: there is still nothing to send.
        user.tapComposed("Add media")
        user.pickPhoto(cancels = true) { user.tapComposed("Image picker use photo library") }
        assertTrue(SemanticsProperties.Disabled in user.clickable("Send").config)
        user.tapComposed("Add media")
        user.pickPhoto { user.tapComposed("Image picker use photo library") }
        user.tapComposed("Send")
        StandInApp.idleUntil { read("conversations/11/messages").contains("attachments\":[{") }
        val sent = JSONObject(read("conversations/11/messages")).getJSONArray("messages").getJSONObject(0)
        val image = sent.getJSONArray("attachments").getJSONObject(0).getJSONObject("data")
        assertEquals("u1" to (4 to 3), sent.getString("from") to size(image))
        assertTrue(image.getString("url").startsWith(BackendRule.backend.rootUrl() + "media/"))
        // The sent photo shows in the conversation, at its 4 x 3 shape.
        user.settle { user.composed().any { SemanticsActions.OnClick in it.config && it.size.width > 100 && abs(it.size.width * 3 - it.size.height * 4) < 8 } }
    }

    @Test
    fun aPhotoInAPostReachesTheStandIn() {
        val user = FromStart()
        user.tapTab("Wall")
        user.tap(user.shown().first { it is FloatingActionButton })
        user.composed().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Roof lunch"))
        user.settle()
        user.pickPhoto { user.tapComposed("Photos") }
        // The top bar's send.
        user.composed().filter { SemanticsActions.OnClick in it.config }.distinctBy { it.id }[1].config[SemanticsActions.OnClick].action!!()
        user.settle()
        // The stand-in's new articles and files take the ids from 1000 on.
        fun posted() = JSONObject(read("v2/content/article?ids=" + (1000..1009).joinToString(","))).getJSONArray("articles")
            .let { all -> (0 until all.length()).map { all.getJSONObject(it).getJSONObject("article") } }.singleOrNull { it.getString("title") == "Roof lunch" }
        StandInApp.idleUntil { posted() != null }
        val image = JSONArray(posted()!!.getString("media")).getJSONObject(0)
        assertEquals("img", image.getString("type"))
        assertTrue(image.getString("url").startsWith(BackendRule.backend.rootUrl() + "media/"))
        assertEquals(4 to 3, size(image))
        // The wall shows the post once the stand-in has answered.
        user.settle { user.shown().any { it is TextView && it.text.contains("Roof lunch") } }
    }
}
