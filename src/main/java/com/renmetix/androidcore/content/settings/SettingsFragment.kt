/*
 * Settings screen that runs SettingsFormFragmentLoader on its binding. viewModel comes from
 * outside this class, and its pending changes are synced when the fragment pauses or is destroyed.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CoordinatorBinding2
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import app.settings2.SettingsFormFragmentLoader
import app.settings2.SettingsViewModel

class SettingsFragment : Fragment() {

    lateinit var viewModel: SettingsViewModel

    override fun onPause() {
        super.onPause()
        // Syncs only when viewModel has been set and needsSync is true.
        if (::viewModel.isInitialized && viewModel.needsSync) {
            viewModel.sync()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<CoordinatorBinding2>(inflater, R.layout.fragment_settings, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val setup = SettingsFormFragmentLoader(
                fragment = this@SettingsFragment,
                binding = binding
            )
            setup()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is checked again here, so a second sync happens on destroy only if needsSync is
        // still true after the pause.
        if (::viewModel.isInitialized && viewModel.needsSync) {
            viewModel.sync()
        }
    }
}
