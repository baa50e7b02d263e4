/*
 * Shows the custom engine filter screen. It inflates fragment_search_custom_filter into an
 * AppBarTableBinding bound to the view lifecycle, then runs CustomEngineFilterInit.initialize in
 * the fragment's lifecycle scope, passing the binding as filterHost. viewModel is never assigned
 * here, so outside code sets it.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.AppBarTableBinding
import com.renmetix.tzorg.R
import androidx.fragment.app.Fragment
import app.channels.search.CustomEngineFilterInit
import kotlinx.coroutines.launch
import app.search4.SearchViewModel

class CustomEngineFilterFragment : Fragment() {
    lateinit var viewModel: SearchViewModel

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AppBarTableBinding>(inflater, R.layout.fragment_search_custom_filter, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // This job follows the fragment's lifecycle, so it survives the view being torn down and
        // ends only when the fragment is destroyed.
        lifecycleScope.launch {
            val setup = CustomEngineFilterInit(
                fragment = this@CustomEngineFilterFragment,
                filterHost = binding
            )
            setup.initialize()
        }

        return binding.root
    }
}
