package app.conversations

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import com.renmetix.tzorg.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.main.FromStart
import app.mediaviewer.pickPhoto
import androidx.compose.ui.semantics.Role
import com.renmetix.androidcore.content.peoplefinder.profile.card.ProfileCardFragment
import com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment
import app.main.StandInApp
import backend.BackendRule
import backend.BackendStandIn
import io.socket.client.IO
import io.socket.engineio.client.transports.WebSocket
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The messenger from the start (misc-chat: a Messages tab over a personal and a group conversation). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessengerFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("misc-chat"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }

    }

    /** Whether the screen shows each of [texts], as what the stand-in serves shows once it has come. */
    private fun FromStart.lists(vararg texts: String) = texts.all { text -> shown().any { it is TextView && it.text.contains(text) } }

    @Test
    fun theListShowsTheConversationsAtTheStart() {
        val user = FromStart(started = { lists("Sport desk", "Final report is up.") })
        user.snapshot("target/messenger-list.png")
        user.shows("Sport desk")
        user.shows("Final report is up.")
        // The socket connected at the start: a message sent from another device shows as its conversation's latest.
        post("conversations/11/message", """{"message":"Proofs at noon"}""")
        // The user scrolls up to it, as the list keeps its first row in place when another moves above it.
        val rows = user.shown().filterIsInstance<RecyclerView>().single()
        user.settle { rows.scrollToPosition(0); user.text("Proofs at noon").isShown }
        // A group made elsewhere, with no message yet, shows after a pull, and the spinner goes off.
        post("conversations", """{"type":"group","members":["u2"],"name":"Press desk"}""")
        val refresher = user.shown().filterIsInstance<SwipeRefreshLayout>().single()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)) {
            refresher.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        assertTrue(refresher.isRefreshing)
        // The spinner's animation, which Robolectric doesn't draw, ends by calling the layout's listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // It is listed below those with messages.
        user.settle { rows.scrollToPosition(rows.adapter!!.itemCount - 1); user.text("Press desk").isShown && !refresher.isRefreshing }
    }

    @Test
    fun aConversationOpensOnItsMessages() {
        val user = FromStart(started = { lists("Ben Holm") })
        user.tap("Ben Holm") { user.composed().any { user.label(it).contains("Did you see the bridge?") } }
        assert(user.composed().any { user.label(it).contains("Did you see the bridge?") })
        // Each bubble, the other's and the user's own, in a resolved colour (an unresolved one is yellow) that its text stands out from.
        val shown = user.drawn()
        for (message in listOf("Did you see the bridge?", "Yes, I wrote about it.")) {
            val node = user.composed().first { user.label(it) == message }
            val text = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color.toArgb()
            val bubble = shown.getPixel(node.positionInWindow.x.toInt() - 2, node.positionInWindow.y.toInt() - 2)
            assertTrue(message, bubble != 0xFFFFFF00.toInt() && text != bubble)
        }
        // A tap on the top bar, the conversation's picture and title, opens the other member's profile.
        user.tap("Ben Holm") { user.showsIn<ProfileDetailFragment>("Ben Holm") }
    }

    @Test
    fun aSendersAvatarOpensTheirProfileCard() {
        val user = FromStart(started = { lists("Ben Holm") })
        user.tap("Ben Holm") { user.composed().any { user.label(it) == "Nice piece!" } }
        // The avatar in the row of Ben's message "Nice piece!": the row's clickable node.
        val row = generateSequence(user.composed().first { user.label(it) == "Nice piece!" }) { it.parent }.last()
        val avatar = generateSequence(listOf(row)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten().first { SemanticsActions.OnClick in it.config }
        avatar.config[SemanticsActions.OnClick].action!!()
        user.settle { user.showsIn<ProfileCardFragment>("Ben Holm") }
    }

    /** The clickable Compose node that holds [label]. */
    private fun FromStart.button(label: String): SemanticsNode =
        generateSequence(composed().first { label(it) == label }) { it.parent }.first { SemanticsActions.OnClick in it.config }

    /** The device is online: a message's upload waits for a connected network. */
    private fun online(user: FromStart) = user.also {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        // WorkManager follows the network through its callbacks, as the device calls them.
        shadowOf(network).networkCallbacks.forEach { it.onCapabilitiesChanged(network.activeNetwork!!, online) }
    }

    /** Types [text] into the open conversation's field. */
    private fun type(user: FromStart, text: String) {
        user.composed().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        user.settle()
    }

    /** Types [text] into the open conversation's field and taps Send. */
    private fun send(user: FromStart, text: String) {
        type(user, text)
        user.button("Send").config[SemanticsActions.OnClick].action!!()
    }

    /** The pixels that the window draws within the Send button. */
    private fun sendArrow(user: FromStart): List<Int> {
        val drawn = user.drawn()
        val at = user.button("Send").boundsInWindow
        return (at.left.toInt() until at.right.toInt()).flatMap { x -> (at.top.toInt() until at.bottom.toInt()).map { drawn.getPixel(x, it) } }
    }

    private fun messages(conversation: String) = URL(BackendRule.backend.rootUrl() + "conversations/$conversation/messages").readText()

    @Test
    fun aTypedMessageIsSentAndOneThatArrivesShows() {
        // Ben's device: a socket signed in as u2, the conversation's other member.
        val data = BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }.get(BackendRule.backend)!!
        @Suppress("UNCHECKED_CAST")
        val tokens = BackendStandIn::class.java.getDeclaredField("tokens").apply { isAccessible = true }.get(BackendRule.backend) as MutableMap<String, String>
        synchronized(data) { tokens["bens-device"] = "u2" }
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        val ben = IO.socket(BackendRule.backend.socketUrl(), IO.Options().apply { query = "token=bens-device"; transports = arrayOf(WebSocket.NAME); forceNew = true })
            .apply { on("new-chat-message") { heard += it[0].toString() }; connect() }
        val user = online(FromStart(started = { lists("Ben Holm") }))
        user.tap("Ben Holm") { user.composed().any { user.label(it) == "Send" } }
        // Nothing to send while the field is empty: the arrow shows, muted, not in the theme colour (#1565C0).
        assertTrue(SemanticsProperties.Disabled in user.button("Send").config)
        user.snapshot("target/messenger-send-empty.png")
        val empty = sendArrow(user)
        assertTrue("the disabled arrow shows", empty.distinct().size > 1)
        assertTrue("the disabled arrow is muted", empty.none { it == 0xFF1565C0.toInt() })
        // With text in the field it is drawn in the theme colour, and a tap sends.
        type(user, "See you at the bridge")
        user.snapshot("target/messenger-send-filled.png")
        assertTrue("the enabled arrow in the theme colour", sendArrow(user).any { it == 0xFF1565C0.toInt() })
        user.button("Send").config[SemanticsActions.OnClick].action!!()
        StandInApp.idleUntil { messages("11").contains("See you at the bridge") && heard.any { it.contains("See you at the bridge") } }
        ben.close()
        assertTrue(messages("11").contains("See you at the bridge") && heard.any { it.contains("See you at the bridge") })
        assertTrue(user.composed().any { user.label(it) == "See you at the bridge" })
        // A message from another device arrives over the socket while the conversation is open.
        post("conversations/11/message", """{"message":"On my way"}""")
        StandInApp.idleUntil { user.composed().any { user.label(it).contains("On my way") } }
        user.snapshot("target/messenger-sent.png")
        assertTrue(user.composed().any { user.label(it).contains("On my way") })
    }

    private fun post(path: String, json: String) = (URL(BackendRule.backend.rootUrl() + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun aPushForANewGroupShowsItsTitleAndMessageAndItsReplyIsSent() {
        val user = online(FromStart())
        // A group made on another device, which the app has not fetched yet, gets a message.
        val id = Regex("\"id\"\\s*:\\s*\"(\\d+)\"").find(post("conversations", """{"type":"group","members":["u2"],"name":"Night desk"}"""))!!.groupValues[1]
        val push = """{"chatData":{"id":"m900","conversation":"$id","from":"u2","cdate":"2025-12-16T20:00:00.000Z","message":"Anyone on tonight?",""" +
            """"status":true,"type":"text","context":{"sender":{"firstName":"Ben","lastName":"Holm"}}}}"""
        Robolectric.buildService(CoreFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("tag", "chat"); putString("data", push) }))
        val notifications = shadowOf(user.activity.getSystemService(NotificationManager::class.java))
        fun chat() = notifications.allNotifications.filter { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it) != null }
        StandInApp.idleUntil { chat().isNotEmpty() }
        val shown = chat().single()
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown)!!
        assertEquals("Night desk", style.conversationTitle)
        // The pushed message shows, from its sender.
        assertEquals(listOf("Anyone on tonight?" to "Ben Holm"), style.messages.map { it.text.toString() to it.person?.name.toString() })
        val reply = shown.actions.single()
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "I am") }) }
        reply.actionIntent.send(user.activity, 0, typed)
        StandInApp.idleUntil { messages(id).contains("I am") }
        assertTrue(messages(id).contains("I am"))
    }

    @Test
    fun theAddButtonPicksAPersonWhoseConversationGetsTheMessage() {
        val user = online(FromStart())
        // The picker lists the people without a search, once the stand-in has sent them; Cleo has no conversation with the user yet.
        user.tap(user.shown().single { it is FloatingActionButton }) { user.lists("Cleo Dahl") }
        user.tap("Cleo Dahl") { user.composed().any { SemanticsActions.SetText in it.config } }
        send(user, "Hello Cleo")
        // The new chat shows its first message at once, and still once the stand-in has it and the upload is done.
        val shown = { user.composed().any { user.label(it) == "Hello Cleo" } }
        user.settle(shown)
        val conversations = { URL(BackendRule.backend.rootUrl() + "conversations").readText() }
        val uploads = { WorkManager.getInstance(user.activity).getWorkInfosByTag("POST_MESSAGE").get() }
        val answered = { conversations().contains("Hello Cleo") && uploads().isNotEmpty() && uploads().all { it.state.isFinished } }
        StandInApp.idleUntil(answered)
        assertTrue("the stand-in has the message and its upload is done", answered())
        user.settle()
        assertTrue("the first message, shown after its upload", shown())
        val all = JSONObject(conversations()).getJSONArray("conversations")
        val made = (0 until all.length()).map { all.getJSONObject(it) }.single { it.optJSONObject("latestMessage")?.optString("message") == "Hello Cleo" }
        assertEquals("personal" to true, made.getString("type") to made.getJSONArray("members").toString().contains("u3"))
    }

    /** The colour that the window shows at the top of its (Compose) top bar, above its title and icons. */
    private fun topBarColour(user: FromStart): Int = user.drawn().let { it.getPixel(it.width / 2, 2) }

    /** A group's toolbar item opens its properties: the bar's edit action renames it and sets its image, a member's switch takes them out. */
    @Test
    fun aGroupsNameImageAndMembersAreEdited() {
        val id = Regex("\"id\"\\s*:\\s*\"(\\d+)\"").find(post("conversations", """{"type":"group","members":["u2","u3"],"name":"Copy desk"}"""))!!.groupValues[1]
        post("conversations/$id/message", """{"message":"Layout at six"}""")
        val group = { JSONObject(URL(BackendRule.backend.rootUrl() + "conversations").readText()).getJSONArray("conversations").let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }.single { it.getString("id") == id } } }
        val user = online(FromStart(started = { lists("Copy desk") }))
        user.tap("Copy desk")
        val toolbar = user.shown().filterIsInstance<Toolbar>().last { it.menu.size() > 0 }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        user.settle { user.composed().any { user.label(it) == "Copy desk" } }
        // The info page shows the group's name (its image's description while the bar is open), and the edit screen's field holds it.
        assertTrue("the info page names the group", user.composed().any { user.label(it) == "Copy desk" })
        user.button("Edit").config[SemanticsActions.OnClick].action!!()
        user.settle()
        assertEquals("the bar in the theme's topBarColor", 0xFF1565C0.toInt(), topBarColour(user))
        val field = { user.composed().first { SemanticsActions.SetText in it.config }.config }
        assertEquals("Copy desk", field()[SemanticsProperties.EditableText].text)
        field()[SemanticsActions.RequestFocus].action!!()
        user.settle()
        field()[SemanticsActions.SetText].action!!(AnnotatedString("Layout desk"))
        user.settle()
        // The group has no image yet: its add-image icon opens the pickers, and a photo is picked.
        val image = user.composed().single { SemanticsProperties.Role in it.config && it.config[SemanticsProperties.Role] == Role.Image }
        assertTrue(image.size.width > 0)
        user.pickPhoto {
            image.config[SemanticsActions.OnClick].action!!()
            user.settle()
            val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            val library = (0 until options.count).single { options.adapter.getItem(it) == "Image picker use photo library" }
            options.performItemClick(options.getChildAt(library), library, library.toLong())
        }
        // The bar's save, after its back button.
        user.composed().filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!()
        StandInApp.idleUntil { group().getJSONObject("properties").optString("name") == "Layout desk" }
        assertTrue(group().getJSONObject("properties").getString("image").startsWith(BackendRule.backend.rootUrl() + "media/"))
        user.settle { user.composed().any { user.label(it) == "Cleo Dahl" } }
        val cleo = user.composed().first { user.label(it) == "Cleo Dahl" }.boundsInRoot
        user.composed().single { SemanticsProperties.ToggleableState in it.config && it.boundsInRoot.center.y in cleo.top..cleo.bottom }
            .config[SemanticsActions.OnClick].action!!()
        StandInApp.idleUntil { !group().getJSONArray("members").toString().contains("u3") }
        user.settle { user.composed().none { user.label(it) == "Cleo Dahl" } }
        assertEquals(listOf("u1", "u2"), group().getJSONArray("members").let { m -> (0 until m.length()).map { m.getJSONObject(it).getString("uid") } })
        assertTrue(user.composed().none { user.label(it) == "Cleo Dahl" })
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.settle { user.lists("Layout desk") }
        // Another group's info page then names that group, not this one.
        user.activity.onBackPressedDispatcher.onBackPressed()
        user.settle()
        user.tap("Sport desk")
        user.shown().filterIsInstance<Toolbar>().last { it.menu.size() > 0 }.let { it.menu.performIdentifierAction(it.menu.getItem(0).itemId, 0) }
        user.settle { user.composed().map { user.label(it) }.filter { it.endsWith(" desk") } == listOf("Sport desk") }
        assertEquals(listOf("Sport desk"), user.composed().map { user.label(it) }.filter { it.endsWith(" desk") })
    }

    /** The new conversation screen's group button opens the group picker: the picked members and the name make the group at the stand-in, which opens. */
    @Test
    fun aNewGroupIsMadeAndOpens() {
        val user = online(FromStart())
        user.tap(user.shown().single { it is FloatingActionButton })
        user.tap("Messaging new group conversation") { user.lists("Ben Holm", "Cleo Dahl") }
        user.tap("Ben Holm")
        // Ben's row's mark (picked) and Cleo's (not yet) are tinted in one colour: both show, in shapes that differ.
        val painted = listOf("Ben Holm", "Cleo Dahl").map { name ->
            val mark = user.shown().first { it.id == R.id.profileCellCheckmark && (it.parent as ViewGroup).descendants.any { t -> t is TextView && t.text == name } }
            val drawn = Bitmap.createBitmap(mark.width, mark.height, Bitmap.Config.ARGB_8888).also { mark.draw(Canvas(it)) }
            (0 until drawn.width * drawn.height).count { drawn.getPixel(it % drawn.width, it / drawn.width) ushr 24 != 0 }
        }
        assertTrue("painted pixels $painted", painted[1] > 0 && painted[0] != painted[1])
        user.tap("Cleo Dahl")
        val toolbar = user.shown().filterIsInstance<Toolbar>().last()
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        user.settle()
        assertEquals("the bar in the theme's topBarColor", 0xFF1565C0.toInt(), topBarColour(user))
        val field = { user.composed().first { SemanticsActions.SetText in it.config }.config }
        field()[SemanticsActions.RequestFocus].action!!()
        user.settle()
        field()[SemanticsActions.SetText].action!!(AnnotatedString("Photo desk"))
        user.settle()
        // The bar's create action, after its back button.
        user.composed().filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!()
        val conversations = { JSONObject(URL(BackendRule.backend.rootUrl() + "conversations").readText()).getJSONArray("conversations").let { all ->
            (0 until all.length()).map { all.getJSONObject(it) } } }
        StandInApp.idleUntil { conversations().any { it.getJSONObject("properties").optString("name") == "Photo desk" } }
        user.settle { user.lists("Photo desk") }
        val made = conversations().single { it.getJSONObject("properties").optString("name") == "Photo desk" }
        assertEquals("group" to listOf("u1", "u2", "u3"), made.getString("type") to made.getJSONArray("members").let { m -> (0 until m.length()).map { m.getJSONObject(it).getString("uid") }.sorted() })
        user.snapshot("target/group-new.png")
        user.shows("Photo desk")
    }
}
