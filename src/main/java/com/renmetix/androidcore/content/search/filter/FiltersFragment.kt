/*
 * Shows the top-level search filters screen. It inflates fragment_search_filters into a
 * TableScreenBinding2 bound to the view lifecycle, then runs FiltersInit.initialize with the
 * fragment and binding in the fragment's lifecycle scope. The fragment holds no view model or
 * fields, so all behaviour comes from FiltersInit.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TableScreenBinding2
import com.renmetix.tzorg.R
import androidx.fragment.app.Fragment
import app.channels.search.FiltersInit
import kotlinx.coroutines.launch

class FiltersFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<TableScreenBinding2>(inflater, R.layout.fragment_search_filters, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val setup = FiltersInit(
                fragment = this@FiltersFragment,
                filterHost = binding
            )
            setup.initialize()
        }

        return binding.root
    }
}
