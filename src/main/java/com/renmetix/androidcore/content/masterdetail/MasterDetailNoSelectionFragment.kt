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
import lifecycle.LifecycleBlockJob
import lifecycle.lifecycleScope
import app.magazine2.NoSelectionSetup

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
    val setup = NoSelectionSetup(this, binding, null)
    // NoSelectionSetup is handed, together with the same scope, to LifecycleBlockJob instead of
    // being launched directly.
    scope.launch(block = LifecycleBlockJob(scope, setup, null))

    return binding.root
  }
}
