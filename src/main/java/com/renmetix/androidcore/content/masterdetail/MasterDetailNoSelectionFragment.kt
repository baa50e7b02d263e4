/*
 * Inflates the no-selection placeholder layout with a binding tied to the view lifecycle and runs
 * noSelectionSetup on it.
 */
package com.renmetix.androidcore.content.masterdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.BaseCardBinding
import com.renmetix.tzorg.R
import coroutines.launch
import databinding.ViewDataBinding
import lifecycle.lifecycleScope
import app.magazine2.noSelectionSetup
import kotlinx.coroutines.CoroutineScope

class MasterDetailNoSelectionFragment : Fragment() {
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val binding = ViewDataBinding.inflateInternal<BaseCardBinding>(
        inflater,
        R.layout.fragment_master_detail_no_selection,
        container,
        false
    ).apply { lifecycleOwner = viewLifecycleOwner }

    val scope = this.lifecycleScope()
    // The block is typed as a suspend extension on CoroutineScope to match what launchWhenStarted
    // takes; it runs in the scope from the fragment's lifecycleScope(), not a view-owned one.
    val setup: suspend CoroutineScope.() -> Unit = { noSelectionSetup(binding) }
    // The setup waits until the view's lifecycle has started.
    scope.launchWhenStarted(setup)

    return binding.root
  }
}
