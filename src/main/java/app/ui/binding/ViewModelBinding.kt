package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.chat.ui2.CaptureDispatcher
import app.conversation3.ConversationItem
import app.conversations.ConversationListViewModel
import app.search2.ConversationDetail
import app.search2.RootContext
import binding.MessengerListView
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.engine.database.entity.Conversation

/**
 * Base of the messenger screen's binding (layout fragment_messenger, MessengerFragmentBinding on
 * phones and MessengerTabletFragmentBinding with a divider and detail host on tablets): the
 * included conversation list (fragment_conversation, a RowsListBindingBase) and messenger list
 * (messenger_master), and the steps the messenger setup hands to it.
 */
abstract class ViewModelBinding(
  bindingComponent: Any?,
  root: View,
  localFieldCount: Int,
  @JvmField val conversationListBinding: RowsListBindingBase?,
  @JvmField val messengerListBinding: MessengerListView?,
  @JvmField val rootLayout: ConstraintLayout,
  @JvmField val dividerView: View?
) : S1.GeneratedBindingBase(localFieldCount, root, bindingComponent) {
  @JvmField var viewModel: ConversationListViewModel? = null
  @JvmField var mDirtyFlags = 0L

  override fun executeBindings() {
    synchronized(this) { mDirtyFlags = 0L }
    conversationListBinding?.executePendingBindings()
    messengerListBinding?.executePendingBindings()
  }

  override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L } ||
    conversationListBinding?.hasPendingBindings() == true || messengerListBinding?.hasPendingBindings() == true

  override fun invalidateAll() {
    synchronized(this) { mDirtyFlags = 1L }
    conversationListBinding?.invalidateAll()
    messengerListBinding?.invalidateAll()
    requestRebind()
  }

  // The includes observe live data with the same owner as the screen.
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    conversationListBinding?.lifecycleOwner = lifecycleOwner
    messengerListBinding?.lifecycleOwner = lifecycleOwner
  }

  /** Binds the conversation list's view model to the screen and its includes. */
  fun init(model: ConversationListViewModel?) {
    viewModel = model
    conversationListBinding?.setViewModel(model)
    invalidateAll()
  }

  /**
   * A newly selected conversation (tablet layout) opens in the screen's detail pane as a context of
   * [child] (CaptureDispatcher kind 27), once per conversation: the id is kept on the screen so that
   * the same selection again does not reopen it.
   */
  fun conversationSelectionChanged(conv: Conversation?, child: RootContext, screen: MessengerFragment) {
    if (conv == null || conv.id == screen.lastConversationId) return
    screen.lastConversationId = conv.id
    CaptureDispatcher(screen, 27).invoke(ConversationItem(ConversationDetail(conv, child), null))
  }

  /** Loaded conversations are bound at once, not on the next frame. */
  fun conversationsLoaded(conv: Conversation?, window: android.view.Window?) {
    executePendingBindings()
  }
}
