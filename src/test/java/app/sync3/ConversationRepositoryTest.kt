package app.sync3

import app.converter.Message
import app.converter.MessageType
import app.main.StandInApp
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import app.timeline.SuspendTask
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The messenger's jobs through the repository that its screens use, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConversationRepositoryTest {
    private lateinit var repository: ConversationRepository

    /**
     * prepare must run before the component is read, and the saved login makes the later
     * repository calls run as the signed-in user.
     */
    @Before fun signIn() {
        StandInApp.prepare()
        repository = StandInApp.component.mainViewModel.conversationRepository
        runBlocking { StandInApp.component.mainViewModel.loginManager.save("stand-in") }
    }

    @After fun finish() = StandInApp.finish()

    /**
     * A getter, so it reads the database of the repository set up for the current test.
     */
    private val database get() = repository.database

    /**
     * The DAO result is cast to List<*>, so callers cast each element to String before sorting.
     */
    private fun members(collectionId: Long) = runBlocking(Dispatchers.IO) { database.profileDao().getProfileUidsInCollection(collectionId) as List<*> }

    @Test
    fun theListHoldsTheServersConversationsWithTheirMembers() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        // A copy of conversation 12 under a new id stands for a conversation the server no longer
        // lists.
        val gone = database.conversationDao().getById("12")!!.copy(id = "gone")
        database.conversationDao().insert(listOf(gone))

        repository.refreshAll()
        // The second refresh drops any stored conversation that the server's list leaves out.
        assertNull(database.conversationDao().getById("gone"))
        val group = database.conversationDao().getById("12")!!
        // Sorted because the DAO's order is not part of the check.
        assertEquals(listOf("u1", "u2", "u3"), members(group.profileCollectionId).sortedBy { it as String })
        // The latest message comes with the list, and gives the row its date.
        assertEquals(database.messageDao().getLatest("11")!!.cdate, database.conversationDao().getById("11")!!.latestMessageDate)
    }

    @Test
    fun anOpenedConversationShowsTheServersMessagesOnly() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        val conversation = database.conversationDao().getById("11")!!
        // Stored only locally, so after the refresh it must be gone.
        database.messageDao().insert(listOf(Message("stale", "11", "u2", MessageType.USER, Date(1765700000000L), "deleted on the server")))

        // The limit of 50 is above the three server messages, so the page comes back short.
        repository.refreshConversation(conversation, 50)
        val ids = database.messageDao().getByConversation("11").map { it.id }
        assertTrue(ids.containsAll(listOf("m1", "m2", "m3")) && "stale" !in ids)
    }

    /** A refresh that fills its page (the newest two of three) keeps the older message that is stored. */
    @Test
    fun aFullPageKeepsTheOlderStoredMessages() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        val conversation = database.conversationDao().getById("11")!!
        repository.refreshConversation(conversation, 50)
        // With a limit of 2 the page comes back full, so m1, stored by the refresh above, must
        // survive.
        repository.refreshConversation(conversation, 2)
        assertTrue("m1" in database.messageDao().getByConversation("11").map { it.id })
    }

    @Test
    fun aSentMessageReplacesItsPendingCopy() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        val clientId = UUID.randomUUID()
        // The pending copy uses the client id both as its id and as its workUUID, which is how
        // sendMessage finds and replaces it.
        database.messageDao().insert(listOf(Message(clientId.toString(), "11", "u1", MessageType.USER, Date(), "On my way", workUUID = clientId)))

        repository.sendMessage(NewMessageBody("On my way", null, null), "11", clientId)
        val messages = database.messageDao().getByConversation("11")
        // single fails if the pending copy and the sent message were both kept.
        val sent = messages.single { it.message == "On my way" }
        // The stored message now carries the server's id, not the client id.
        assertTrue(sent.id != clientId.toString())
        assertEquals(sent.cdate, database.conversationDao().getById("11")!!.latestMessageDate)
        // An unknown conversation sends nothing.
        repository.sendMessage(NewMessageBody("lost", null, null), "nowhere", null)
        repository.refreshConversation(database.conversationDao().getById("11")!!, 50)
        assertTrue(database.messageDao().getByConversation("11").none { it.message == "lost" })
    }

    @Test
    fun aNewGroupNeedsANameAndMembers() = runBlocking(Dispatchers.IO) {
        // A blank name gives null.
        assertNull(repository.createGroupConversation(arrayListOf("u2"), linkedMapOf("name" to " ")))
        // An empty member list gives null.
        assertNull(repository.createGroupConversation(arrayListOf(), linkedMapOf("name" to "Desk")))

        val group = repository.createGroupConversation(arrayListOf("u2", "u3"), linkedMapOf("name" to "Desk", "image" to null))!!
        assertTrue(group.properties!!.contains("Desk"))
        repository.refreshAll()
        // u1 is listed although only u2 and u3 were passed.
        assertEquals(listOf("u1", "u2", "u3"), members(group.profileCollectionId).sortedBy { it as String })
    }

    @Test
    fun aPersonalConversationWithAPersonIsMadeFromItsDraft() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        val cleo = database.profileDao().findProfileById("u3") as Profile
        // The draft job gives an unsaved conversation under the fixed draft id, with a profile
        // collection for the person.
        val draft = FindOrCreateDraftJob(repository, cleo).run()
        assertEquals(Conversation.DRAFT_CONVERSATION_ID, draft.id)

        val made = repository.createPersonalConversation(draft)!!
        // The created conversation keeps the draft's profile collection.
        assertEquals(draft.profileCollectionId, made.profileCollectionId)
        assertTrue("u1" in made.members!! && "u3" in made.members!!)
    }

    @Test
    fun aRenamedGroupKeepsItsNameThroughASync() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        // The group's properties screen saves the name (PropertiesSaveCoroutine).
        SuspendTask().updateConversation(repository, database.conversationDao().getById("12")!!, ConversationProperties("Sport and culture", null))
        // A refresh after the rename shows whether the server kept the new name.
        repository.refreshAll()
        assertTrue(database.conversationDao().getById("12")!!.properties!!.contains("Sport and culture"))
    }

    @Test
    fun aRemovedMemberLeavesTheGroup() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        val group = database.conversationDao().getById("12")!!
        // Every membership change is followed by refreshAll, so each check reads the server's
        // member list and not a local edit.
        repository.removeMembers(listOf("u3"), group)
        repository.refreshAll()
        assertTrue("u3" !in database.conversationDao().getById("12")!!.members!!)
        repository.addMembers(listOf("u3"), group)
        repository.refreshAll()
        assertTrue("u3" in database.conversationDao().getById("12")!!.members!!)
    }

    @Test
    fun aMessageSentElsewhereArrivesOverTheSocket() = runBlocking(Dispatchers.IO) {
        repository.refreshAll()
        repository.connectNotifications()
        // The message is sent only once the socket is open, so the notification can't be missed.
        await { repository.notificationsSocket.connected() }
        // The user's other device sends to 11: the server tells the members' sockets.
        val send = HttpRequest.newBuilder(URI(StandInApp.backend.rootUrl() + "conversations/11/message"))
            .POST(HttpRequest.BodyPublishers.ofString("{\"message\": \"From my phone\"}")).build()
        // Read before sending, so the count can be compared with exactly one more.
        val unread = database.conversationDao().getById("11")!!.numberOfNewMessages
        HttpClient.newHttpClient().send(send, HttpResponse.BodyHandlers.discarding())
        await { database.messageDao().getByConversation("11").any { it.message == "From my phone" } }
        // The conversation's unread badge counts it, and its date (the list's order) is the message's.
        val conversation = database.conversationDao().getById("11")!!
        assertEquals(unread + 1, conversation.numberOfNewMessages)
        assertEquals(database.messageDao().getLatest("11")!!.cdate, conversation.latestMessageDate)
    }

    /**
     * Polls condition every 100 ms and fails with "timed out" once 10 s have passed; a condition
     * that holds at the first check returns at once.
     */
    private suspend fun await(condition: suspend () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            delay(100)
        }
    }
}
