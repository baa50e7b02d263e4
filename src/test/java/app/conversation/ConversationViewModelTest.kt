package app.conversation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.search2.ConversationDetail
import app.search2.ConversationsContext
import app.main.StandInApp
import app.message.compose.MessagePagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.robolectric.annotation.experimental.LazyApplication

/** The conversation screen's view model, as the messenger opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConversationViewModelTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    @Test
    fun aTypedMessageIsSentToTheConversation() {
        val component = StandInApp.component
        // Signed in, with the user's profile loaded as the app's refresh loads it.
        runBlocking { component.mainViewModel.loginManager.save("stand-in"); component.mainViewModel.preferencesRepository.load() }
        val root = runBlocking { component.serviceConfig.loadRootContext() }
        val repository = component.mainViewModel.conversationRepository
        val conversation = runBlocking(Dispatchers.IO) {
            repository.refreshAll()
            repository.database.conversationDao().getById("11")!!
        }
        val viewModel = ConversationViewModel(ConversationDetail(conversation, ConversationsContext(root)), null, SavedStateHandle())
        // The screen's first load fetches the latest page and keeps only its messages: the user
        // types once it has shown them (a message stored before that page is saved goes with it).
        val firstLoad = viewModel.conversationRepository.value as MessagePagingSource
        assertTrue("the conversation's first page loads", StandInApp.idleUntil { firstLoad.refreshJob?.isCompleted == true })

        viewModel.onMessageTextFieldValueChange(TextFieldValue("See you at nine"))
        viewModel.onSendButtonClicked()
        assertEquals("", viewModel.draftText.value!!.text)
        // The message shows at once as pending, and its upload waits for the network as work
        // (whose worker sends it as ConversationRepositoryTest does).
        val pending = { runBlocking(Dispatchers.IO) { repository.database.messageDao().getByConversation("11") }.singleOrNull { it.message == "See you at nine" } }
        var stored: app.converter.Message? = null
        assertTrue("the sent message is stored with its upload's work id", StandInApp.idleUntil { pending()?.takeIf { it.workUUID != null }?.also { stored = it } != null })
        val (workId, sentAt) = stored!!.let { it.workUUID!! to it.cdate }
        // The conversation moves up the list by the message's date (or the server's, once sent).
        val dated = { runBlocking(Dispatchers.IO) { repository.database.conversationDao().getById("11")!!.latestMessageDate } }
        assertTrue("the conversation is dated by the message", StandInApp.idleUntil { dated()?.before(sentAt) == false })
        // WorkManager stores the queued work on its own threads; where an earlier test left the
        // device online, the upload may already have run.
        val work = { WorkManager.getInstance(component.context).getWorkInfoById(workId).get() }
        assertTrue("WorkManager holds the upload", StandInApp.idleUntil { work() != null })
        val upload = work()!!
        assertNotEquals(WorkInfo.State.FAILED, upload.state)
        assertEquals(NetworkType.CONNECTED, upload.constraints.requiredNetworkType)
    }
}
