/*
 * Inflates the notification center layout through data binding and passes the fragment and binding
 * to OpenCenterContinuation inside a coroutine tied to the view's lifecycle. viewModel is lateinit
 * and is not assigned in this class, so onPause checks it before use.
 */
package com.renmetix.androidcore.content.notificationscenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.notificationcenter.NotificationCenterViewModel
import app.ui.binding.TableScreenBinding
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch

class NotificationCenterFragment : Fragment() {
    lateinit var viewModel: NotificationCenterViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: TableScreenBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification_center, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs in the view's lifecycleScope, so it ends with the view that binding belongs
        // to.
        viewLifecycleOwner.lifecycleScope.launch {
            OpenCenterContinuation(this@NotificationCenterFragment, binding)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Every pause clears started, and nothing in this class sets it back. The isInitialized
        // check avoids the exception that reading an unassigned lateinit property throws.
        if (this::viewModel.isInitialized) {
            viewModel.started = false
        }
    }
}
