/*
 * User profile screen. It inflates fragment_user_profile into a CollapsingHeaderBinding and runs
 * UserProfileSetup in the fragment's lifecycle scope. When the fragment is removed it clears
 * hasPendingView and starts UserProfileSync on the view model's own scope. viewModel is never
 * assigned here, so outside code sets it.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.CollapsingHeaderBinding
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.UserProfileSetup
import app.settings2.UserProfileSync
import app.settings2.UserProfileViewModel

class UserProfileFragment : Fragment() {
    lateinit var viewModel: UserProfileViewModel

    override fun onStop() {
        super.onStop()
        // Only a removal, not a plain stop, ends the view and triggers the sync.
        if (isRemoving) {
            if (::viewModel.isInitialized) {
                viewModel.hasPendingView = false
                // The local copy lets the coroutine capture this view model instance instead of
                // reading the fragment's field later.
                val model = viewModel
                // Adding Dispatchers.Default keeps the scope's Job but runs UserProfileSync off
                // the main thread, so it outlives the fragment and is cancelled only when the view
                // model's scope is.
                viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.Default) { UserProfileSync(model) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<CollapsingHeaderBinding>(inflater, R.layout.fragment_user_profile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val setup = UserProfileSetup(
                fragment = this@UserProfileFragment,
                binding = binding
            )
            setup()
        }

        return binding.root
    }
}
