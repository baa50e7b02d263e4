/*
 * Shows a settings table and refreshes its profile when the fragment leaves. The back-stack
 * listener is installed in onStart and removed in onStop, so it exists only while the fragment is
 * started. viewModel comes from outside this class, while binding is stored in onCreateView.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TableBinding
import com.renmetix.tzorg.R
import host.findNavController
import app.table.settings.DispatchingInvoker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.settings2.BasicTableSetup
import app.settings2.ProfileTableViewModel
import app.settings2.TableRefresh

class BasicTableFragment : Fragment() {
    lateinit var viewModel: ProfileTableViewModel
    /** The screen's binding, set when its view is made (the same one BasicTableSetup binds); the back-press handler (DispatchingInvoker kind 8) reads it. */
    lateinit var binding: TableBinding

    override fun onStart() {
        super.onStart()
        // The binding this listener reads is set in onCreateView, which always runs before
        // onStart.
        findNavController().backStackListener = DispatchingInvoker(this, 8)
    }

    override fun onStop() {
        super.onStop()
        findNavController().backStackListener = null
        // This applies only when leaving for good with a view model and a non-null profile.
        if (isRemoving && ::viewModel.isInitialized) {
            viewModel.getProfile()?.let {
                // GlobalScope is not tied to any lifecycle, so the refresh keeps running after the
                // fragment is gone.
                GlobalScope.launch { it.TableRefresh() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<TableBinding>(inflater, R.layout.fragment_basic_table, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        // Unlike the other screens, setup here uses the view's scope, so it is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val setup = BasicTableSetup(
                fragment = this@BasicTableFragment,
                binding = binding
            )
            setup()
        }
        return binding.root
    }
}
