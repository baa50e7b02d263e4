/*
 * Inflates the index layout with data binding tied to the view lifecycle and launches
 * IndexFragmentSetup in the fragment's lifecycle scope, returning the root view before that work
 * runs; viewModel is lateinit and not assigned in this class.
 */
package com.renmetix.androidcore.content.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.IndexBinding as FragmentIndexBinding
import com.renmetix.tzorg.R
import coroutines.launch
import databinding.ViewDataBinding
import index.IndexFragmentSetup
import index.IndexViewModel
import lifecycle.lifecycleScope

class IndexFragment : Fragment() {

  lateinit var viewModel: IndexViewModel

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Passing false for attach leaves adding the root to container to the fragment manager, and
    // the view's lifecycle owner lets bound LiveData stop updating once the view is destroyed.
    val binding = ViewDataBinding.inflateInternal<FragmentIndexBinding>(inflater, R.layout.fragment_index, container, false).apply {
      lifecycleOwner = viewLifecycleOwner
    }
    this.lifecycleScope().launch(block = IndexFragmentSetup(this, binding, null))
    return binding.root
  }

  override fun onPause() {
    super.onPause()
    // hasPendingView is reset only when the fragment is hidden, and only if the lateinit viewModel has been
    // assigned; reading it unassigned throws.
    if (isHidden) {
      if (this::viewModel.isInitialized) {
        viewModel.hasPendingView = false
      }
    }
  }

  /**
   * Only the superclass runs here; viewModel is left untouched.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
