package com.renmetix.androidcore.content.messenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.conversations.ConversationListViewModel
import app.conversations.MessengerInitCoroutine
import databinding.FragmentMessengerBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MessengerFragment : Fragment() {
  lateinit var viewModel: ConversationListViewModel
  var weakBinding: WeakReference<FragmentMessengerBinding>? = null
  var threadId: String? = null
  var navVariables: NavDestinationVariables? = null
  // The tablet layout's detail host, which opens the selected conversation.
  var hostReference: WeakReference<NavHostFragment>? = null
  // The conversation last opened in the detail pane, so a repeated selection does not reopen it.
  @JvmField var lastConversationId: String? = null
  // The window that the conversation list is shown in.
  val window: android.view.Window? get() = activity?.window
  // What the tablet layout's list title is set on: the activity (its title bar), as the layouts hold
  // no toolbar view.
  val toolbar: android.app.Activity get() = requireActivity()

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The key must match whatever reads these variables back on restore. Nothing is stored while
    // navVariables is null.
    this.navVariables?.also {
      outState.putParcelable("navDestinationVariables", it)
    }
  }

  override fun onPause() {
    super.onPause()
    this.viewModel?.unregisterAppPreferenceListener()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    val binding = DataBindingUtil.inflate<FragmentMessengerBinding>(inflater,
      R.layout.fragment_messenger, container, false
    ).also { binding ->
      binding.lifecycleOwner = this.viewLifecycleOwner
      // This scope follows the fragment, not its view, so the coroutine can outlast a destroyed
      // view.
      this.lifecycleScope.launch {
        MessengerInitCoroutine(this@MessengerFragment, savedInstanceState, binding)
      }
    }
    return binding.root
  }

  override fun onDestroyView() {
    // This drops the reference before the view goes away, so no stale binding is reached through
    // it.
    this.weakBinding?.clear()
    super.onDestroyView()
  }
}
