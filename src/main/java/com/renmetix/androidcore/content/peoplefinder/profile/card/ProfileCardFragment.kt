/*
 * Shows a profile card as a dialog: loadProfileCard fills the data-bound layout in a coroutine,
 * and each resume reshapes the dialog's window.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.profilecard.loadProfileCard
import app.ui.binding.ProfileCardFragmentBinding
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch

class ProfileCardFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: ProfileCardFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_card, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // This coroutine uses the fragment's lifecycleScope, not the view's, so it is bound to the
        // fragment's lifecycle.
        lifecycleScope.launch {
            loadProfileCard(binding)
        }
        return binding.root
    }

    override fun onResume() {
        // Full-screen dialog at maximum brightness without a window background
        dialog?.let {
            // dialog is null when the fragment is not shown as a dialog, and the window can also
            // be null; either case skips the adjustments.
            val window = it.window ?: return@let
            window.setBackgroundDrawable(null)
            val p = window.attributes
            p.screenBrightness = 1.0f
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            p.width = -1
            p.height = -1
            // The changed values take effect only when the attributes are assigned back to the
            // window.
            window.attributes = p
        }
        super.onResume()
    }
}
