/*
 * Connects the messenger fragment's view model to the binding. Selection changes, loaded
 * conversations and removals each forward to a binding callback and are observed on the view
 * lifecycle. On tablets, the detail navigation host is kept and the toolbar follows the title.
 * Refresh runs last, after every observer is registered.
 */
package app.conversations

import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import app.article.ui.ForwardingAdapter
import app.chat.ui.SwitchLambda
import app.search2.RootContext
import app.ui.binding.ViewModelBinding
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.tzorg.R
import java.lang.ref.WeakReference

suspend fun MessengerSetupCoroutine(
  fragment: MessengerFragment,
  dataSource: ViewModelBinding,
  child: RootContext
): Unit {
  try {
    fragment.viewModel.selection.observe(fragment.viewLifecycleOwner, ForwardingAdapter(fun(conv:
        Conversation?): Unit {
      dataSource.conversationSelectionChanged(conv = conv, child = child,
          screen = fragment)
    }))
    fragment.viewModel.conversations.observe(fragment.viewLifecycleOwner, ForwardingAdapter(
        fun(conv: Conversation?): Unit {
      dataSource.conversationsLoaded(conv = conv, window = fragment.window)
    }))
    // A swiped conversation is left after the undo bar's time (SwitchLambda kind 12, its undo
    // ClickHandler kind 4), as the bookmarks screen's setup shows its own.
    fragment.viewModel.conversationRemoved.observe(fragment.viewLifecycleOwner, ForwardingAdapter(SwitchLambda(dataSource, child, fragment, 12), 0))
    if(fragment.viewModel.tablet) {
      val fragmentContainer = fragment.childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment)
      // Kept as a weak reference; the cast throws if the container is missing or is not a
      // NavHostFragment.
      fragment.hostReference = WeakReference(fragmentContainer as NavHostFragment)

      fragment.viewModel.title.observe(fragment.viewLifecycleOwner, ForwardingAdapter(
          fun(title: String?): Unit {
        fragment.toolbar.title = title
      }))
    }

    fragment.viewModel.refresh()
  }

  catch(ex: Throwable) {
    // Any failure during setup, including that cast, is logged and not rethrown, so later
    // observers and the refresh may be skipped.
    Log.e("MessengerFragment", "Error", ex)
  }
}
