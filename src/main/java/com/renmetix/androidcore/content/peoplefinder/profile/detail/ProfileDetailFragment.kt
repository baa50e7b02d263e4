/*
 * Shows a profile detail page by running ProfileDetailLoadJob with the fragment and binding in a
 * view-scoped coroutine over the data-bound layout.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MagazineProfileBindingBase
import profile.ProfileViewModel
import profile.ProfileDetailLoadJob
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch

class ProfileDetailFragment : Fragment() {
    lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: MagazineProfileBindingBase = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_detail, container, false
        )
        // Binding to the view lifecycle owner makes bound LiveData stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycleScope, so it ends when the view that binding
            // belongs to is destroyed.
            ProfileDetailLoadJob(this@ProfileDetailFragment, binding).run()
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Each pause clears started, and nothing here sets it back. The isInitialized check keeps
        // the lateinit viewModel from throwing if it was never assigned.
        if (this::viewModel.isInitialized) {
            viewModel.started = false
        }
    }
}
