package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CollapsingBinding
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import app.settings2.EditProfileViewModel
import app.settings2.EditUserProfileSetup

class EditUserProfileFragment : Fragment() {
    lateinit var viewModel: EditProfileViewModel

    /**
     * The pending-view flag is reset only on real removal, not on a plain stop. The lateinit check
     * covers a stop that happens before setup has assigned viewModel.
     */
    override fun onStop() {
        super.onStop()
        if (isRemoving) {
            if (::viewModel.isInitialized) {
                viewModel.hasPendingView = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<CollapsingBinding>(inflater, R.layout.fragment_edit_user_profile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // EditUserProfileSetup runs after the root is returned, in the fragment's lifecycle scope.
        lifecycleScope.launch {
            val setup = EditUserProfileSetup(
                fragment = this@EditUserProfileFragment,
                binding = binding
            )
            setup()
        }

        return binding.root
    }
}
