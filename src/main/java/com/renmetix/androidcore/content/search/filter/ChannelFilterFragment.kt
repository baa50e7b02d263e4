/*
 * Shows the channel filter list. It inflates fragment_search_channel_filter into a
 * SearchTableBinding bound to the view lifecycle, then runs ChannelFilterSetup in the fragment's
 * lifecycle scope. Neither viewModel nor searchViewRef is assigned in this class, so outside code
 * sets both.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SearchTableBinding
import com.renmetix.tzorg.R
import androidx.fragment.app.Fragment
import app.channels.search.ChannelFilterSetup
import kotlinx.coroutines.launch
import app.search4.SearchViewModel
import java.lang.ref.WeakReference

class ChannelFilterFragment : Fragment() {
    lateinit var viewModel: SearchViewModel

    /**
     * Held weakly so this fragment does not keep the SearchView from being collected; a null ref
     * or a collected view turns the focus and clear calls into no-ops.
     */
    var searchViewRef: WeakReference<SearchView>? = null

    override fun onStart() {
        super.onStart()
        // Focus is dropped at both start and stop.
        searchViewRef?.get()?.clearFocus()
    }

    override fun onStop() {
        super.onStop()
        searchViewRef?.get()?.clearFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SearchTableBinding>(inflater, R.layout.fragment_search_channel_filter, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val setup = ChannelFilterSetup(
                fragment = this@ChannelFilterFragment,
                binding = binding
            )
            setup.setup()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        searchViewRef?.clear()
    }
}
