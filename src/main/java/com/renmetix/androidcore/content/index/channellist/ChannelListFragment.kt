/*
 * Inflates the channel list layout bound to the view lifecycle and starts
 * ChannelListSetupCoroutine with this fragment and the binding in the fragment's lifecycle scope,
 * returning the root before setup runs. viewModel is lateinit and is not assigned in this class.
 */
package com.renmetix.androidcore.content.index.channellist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.GridScreenBinding
import app.channellist.ChannelListSetupCoroutine
import app.channellist.ChannelListViewModel
import com.renmetix.tzorg.R
import androidx.recyclerview.widget.ItemTouchHelper
import app.channellist.ChannelDragCallback
import coroutines.launch
import databinding.ViewDataBinding
import lifecycle.lifecycleScope

class ChannelListFragment : Fragment() {

  lateinit var viewModel: ChannelListViewModel
  @JvmField
  val deferredStore = lazy { ItemTouchHelper(ChannelDragCallback(this)) }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val binding = ViewDataBinding.inflateInternal<GridScreenBinding>(
        inflater,
        R.layout.fragment_channel_list,
        container,
        false
    ).apply {
      lifecycleOwner = viewLifecycleOwner
    }

    this.lifecycleScope().launch(block = ChannelListSetupCoroutine(this, binding, null))
    return binding.root
  }
}
