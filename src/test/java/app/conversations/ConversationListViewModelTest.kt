package app.conversations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.androidcore.DataList
import app.article.DestinationViewModelFactory
import app.chat.ui.SwipeRemoveLambda
import app.main.StandInApp
import app.search2.ConversationDetail
import app.search2.ConversationsContext
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.engine.database.entity.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The messenger screen's view model, made as MessengerFragment makes it, over the synced conversations. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConversationListViewModelTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    private val dao get() = StandInApp.component.database.conversationDao()

    /** Signs in (the user's profile loaded, as the start's refresh loads it) and syncs the conversations, the one named [archived] then archived. */
    private fun sync(archived: String?) {
        val main = StandInApp.component.mainViewModel
        runBlocking(Dispatchers.IO) {
            main.loginManager.save("stand-in")
            main.preferencesRepository.load()
            main.conversationRepository.refreshAll()
            archived?.let { dao.update(dao.getById(it)!!.copy(isArchivedByUser = true)) }
        }
    }

    /** The messenger as MessengerFragment opens it (the archive with [params]), once its rows are in. */
    private fun screen(params: String? = null): ConversationListViewModel {
        val root = runBlocking { StandInApp.component.serviceConfig.loadRootContext() }
        val screen = DestinationViewModelFactory(NavDestinationVariables(ConversationsContext(root).parcelable, params), root, 10)
            .create(ConversationListViewModel::class.java) as ConversationListViewModel
        screen.conversations.observeForever { }
        screen.empty.observeForever { }
        screen.conversationList.observeForever { }
        StandInApp.idleUntil { screen.conversations.value != null && !(screen.conversationList.value as List<*>?).isNullOrEmpty() }
        return screen
    }

    @Test
    fun theListShowsTheUnarchivedConversationsAndTheArchiveTheArchivedOnes() {
        sync("11")
        val list = screen()
        assertEquals("12", (list.conversations.value as Conversation).id)
        assertEquals(listOf(list.conversations.value), (list.empty.value as DataList).items)
        assertEquals("11", (screen("{\"showArchivedConversations\": true}").conversations.value as Conversation).id)
    }

    /** Swipes the list's first row away (SwipeDeleteCallback's listener), which leaves 11, the newest. */
    private fun swipeFirstRow(list: ConversationListViewModel) {
        val row = object : RecyclerView.ViewHolder(View(RuntimeEnvironment.getApplication())) {}
        RecyclerView.ViewHolder::class.java.getDeclaredField("mPosition").apply { isAccessible = true }.setInt(row, 0)
        SwipeRemoveLambda(list, 16).invoke(row, 4)
        StandInApp.idleUntil { (list.conversations.value as Conversation?)?.id == "12" }
    }

    @Test
    fun aSwipedConversationIsLeftAndStaysOutOfTheListThroughASync() {
        sync(null)
        val list = screen()
        swipeFirstRow(list)
        val left = runBlocking(Dispatchers.IO) { dao.getById("11")!! }
        assertTrue(left.isRemovedByUser)
        assertEquals("12", (list.conversations.value as Conversation).id)
        // Once the undo bar's time is over, the server takes the user out; the next sync leaves it out.
        StandInApp.idleUntil { list.job!!.isCompleted }
        sync(null)
        assertNull(runBlocking(Dispatchers.IO) { dao.getById("11") })
        // The stand-in serves the next tests: the user joins again.
        runBlocking(Dispatchers.IO) { StandInApp.component.mainViewModel.conversationRepository.addMembers(listOf("u1"), left) }
    }

    @Test
    fun theMessengerOffersToUndoALeaveWhichKeepsTheConversation() {
        sync(null)
        val root = runBlocking { StandInApp.component.serviceConfig.loadRootContext() }
        val fragment = MessengerFragment().apply {
            arguments = Bundle().apply { putParcelable("navDestinationVariables", NavDestinationVariables(ConversationsContext(root).parcelable, null)) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The tab's navigation host, whose controller the screen's toolbar binds to.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavHostController(activity))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        StandInApp.idleUntil { runCatching { !(fragment.viewModel.conversationList.value as List<*>?).isNullOrEmpty() }.getOrDefault(false) }
        swipeFirstRow(fragment.viewModel)
        // The undo bar's button takes the leave back before the server hears of it.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        StandInApp.idleUntil { (fragment.viewModel.conversations.value as Conversation?)?.id == "11" && fragment.viewModel.job!!.isCompleted }
        sync(null)
        assertFalse(runBlocking(Dispatchers.IO) { dao.getById("11")!!.isRemovedByUser })
    }

    @Test
    fun anArchivedConversationStaysInTheArchiveThroughASync() {
        sync(null)
        val main = StandInApp.component.mainViewModel
        val root = runBlocking { StandInApp.component.serviceConfig.loadRootContext() }
        val group = ConversationDetail(runBlocking(Dispatchers.IO) { dao.getById("12")!! }, ConversationsContext(root))
        // The group screen's archive button, then the next sync of the conversations.
        runBlocking(Dispatchers.IO) { group.updateArchivedState(); main.conversationRepository.refreshAll() }
        assertTrue(runBlocking(Dispatchers.IO) { dao.getById("12")!!.isArchivedByUser })
        runBlocking(Dispatchers.IO) { group.updateArchivedState(); main.conversationRepository.refreshAll() }
        assertFalse(runBlocking(Dispatchers.IO) { dao.getById("12")!!.isArchivedByUser })
    }
}
