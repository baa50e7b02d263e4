/*
 * Shows a grid layout whose content is filled by loadLatestReactions, run in a coroutine on the
 * fragment's lifecycle scope. When the fragment stops, it clears the view model's hasPendingView
 * flag, but only if that view model has been assigned.
 */
package com.renmetix.androidcore.content.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.GridBaseBinding
import kotlinx.coroutines.launch
import app.reactions.LatestReactionsViewModel
import app.reactions.loadLatestReactions

class LatestReactionsFragment : Fragment()
{
    lateinit var viewModel: LatestReactionsViewModel

    override fun onStop()
    {
        super.onStop()

        // The view model is only assigned once the load coroutine has run.
        if (::viewModel.isInitialized) {
            viewModel.hasPendingView = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = GridBaseBinding.inflate(inflater, container, false)

        // Binding expressions that observe LiveData follow the fragment's view lifecycle, so they
        // stop updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs on the fragment's scope rather than the view's, and the root is returned before the
        // load finishes.
        lifecycleScope.launch {
            loadLatestReactions(binding)
        }

        return binding.root
    }
}
