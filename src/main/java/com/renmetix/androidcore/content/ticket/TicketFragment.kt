/*
 * Shows a ticket as a dialog that fills the screen at full brightness. onStart adjusts the dialog
 * window before calling the base onStart. onCreateView inflates the data-bound layout, ties it to
 * the view lifecycle and passes the binding to TicketViewModelInit inside a coroutine.
 */
package com.renmetix.androidcore.content.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ticket.TicketViewModelInit
import com.renmetix.tzorg.R
import app.ui.binding.TicketFragmentBinding
import kotlinx.coroutines.launch

class TicketFragment : DialogFragment() {

    override fun onStart() {

        dialog?.window?.let { window ->

            // Remove the default dialog background and show the ticket full screen at full brightness
            window.setBackgroundDrawable(null)

            val layoutParams = window.attributes

            // 1.0f is the highest brightness value, and it applies only to this window.
            layoutParams.screenBrightness = 1.0f
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

            with(window) {
                // Changes made to the attributes object take effect only once it is assigned back
                // to the window.
                attributes = layoutParams
            }
        }

        super.onStart()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<TicketFragmentBinding>(
                inflater,
                R.layout.fragment_ticket,
                container,
                false
        )

        // Lets observable data bound in the layout update the views only while the fragment's view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            TicketViewModelInit(binding)
        }

        return binding.root
    }
}
