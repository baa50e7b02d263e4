/*
 * Hosts the magazine layout: it inflates a binding tied to the view lifecycle and launches
 * setupMagazine in the lifecycle scope. The lateinit viewModel is never assigned here, so both
 * callbacks check isInitialized before using it. onPause empties its pending and loaded id sets,
 * and onDestroyView, for a filtered_channel category, starts ViewModelInitCoroutine.
 */
package com.renmetix.androidcore.content.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.PagedGridBinding
import com.renmetix.tzorg.R
import coroutines.CollectionRepository
import coroutines.launch
import databinding.ViewDataBinding
import lifecycle.lifecycleScope
import app.magazine.ArticleListViewModel
import app.magazine.setupMagazine
import app.magazine.ViewModelInitCoroutine

class MagazineFragment : Fragment() {

  lateinit var viewModel: ArticleListViewModel

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val binding = ViewDataBinding.inflateInternal<PagedGridBinding>(inflater, R.layout.fragment_magazine, container, false)
        .apply {
          lifecycleOwner = viewLifecycleOwner
        }

    this.lifecycleScope().launch(block = { setupMagazine(binding) })
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Because && short-circuits, viewModel.context.channel is read only after isInitialized
    // succeeds; an unassigned viewModel skips the launch.
    if (this::viewModel.isInitialized && viewModel.context.channel.category == "filtered_channel") {
      // CollectionRepository.scope is used rather than the lifecycle scope, so this coroutine is
      // not bound to this fragment's lifecycle.
      CollectionRepository.scope.launch(
          block = { ViewModelInitCoroutine(viewModel)() })
    }
  }

  override fun onPause() {
    super.onPause()
    if (this::viewModel.isInitialized) {
      // Both id sets are cleared whenever viewModel exists, while hasPendingView is reset only
      // when the fragment is hidden.
      viewModel.pendingIds.clear()
      viewModel.loadedIds.clear()
      if (isHidden) {
        viewModel.hasPendingView = false
      }
    }
  }
}
