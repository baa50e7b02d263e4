/*
 * Shows a wizard screen. The view model comes lazily from WizardViewModel.of. While the fragment
 * is started, the host's callback points at the flow's handleWizardFinish. When the view model has
 * no flow, no view is built and the fragment pops itself off the navigation back stack.
 */
package com.renmetix.androidcore.engine.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.WizardFragmentBinding
import host.getHost
import app.wizard.WizardViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class WizardFragment: Fragment() {
    /**
     * No lock is needed because the lifecycle callbacks that read it run on the main thread.
     */
    private val stateLazy = lazy(LazyThreadSafetyMode.NONE) { WizardViewModel.of(this) }

    override fun onStart() {
        super.onStart()
        stateLazy.value.flow?.let { controller ->
            getHost(this).callback = controller::handleWizardFinish
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing it here means the host keeps no handler between onStop and the next onStart.
        getHost(this).callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (stateLazy.value.flow != null) {
            return WizardFragmentBinding.inflate(inflater, container, false).apply {
                // Observers now follow the view's lifetime, not the fragment's.
                lifecycleOwner = viewLifecycleOwner
                viewModel = stateLazy.value
            }.root
        }

        findNavController().popBackStack()
        return null
    }
}
