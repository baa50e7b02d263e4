/*
 * Hosts an agenda screen whose setup runs in a coroutine. onCreateView inflates the layout and
 * binds it to the view lifecycle. It then hands the fragment and binding to AgendaArgsLoader on
 * the fragment's lifecycleScope. onDestroyView tears down whatever the pager fields hold: it
 * unregisters the page callback from the pager and clears both weak references.
 */
package com.renmetix.androidcore.content.agenda

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.mediaviewer.MediaCallbackDispatcher
import app.ui.binding.BaseButtonBinding
import agenda.AgendaArgsLoader
import agenda.AgendaViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renmetix.tzorg.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class AgendaFragment : Fragment() {
	lateinit var onPageChangedListener: MediaCallbackDispatcher
	lateinit var viewModel: AgendaViewModel
	var viewPagerRef: WeakReference<ViewPager2>? = null
	var adapterRef: WeakReference<*>? = null

	override fun onPause() {
		super.onPause()
		// Only a pause while the fragment is hidden clears hasPendingView. The isInitialized check
		// covers a pause that comes before viewModel has been assigned, where reading the lateinit
		// would throw.
		if (this.isHidden) {
			if (this::viewModel.isInitialized) {
				this.viewModel.hasPendingView = false
			}
		}
	}

	override fun onCreateView(
		layoutInflater: LayoutInflater,
		viewContainer: ViewGroup?,
		savedInstance: Bundle?
	): View {
		val view = DataBindingUtil.inflate<BaseButtonBinding>(
				layoutInflater,
				R.layout.fragment_agenda,
				viewContainer,
				false)

		view.lifecycleOwner = this.viewLifecycleOwner
		// The root is returned at once, without waiting for the loader, so the binding may still
		// be empty when the view is first attached.
		this.lifecycleScope.launch(block = AgendaArgsLoader(this, view))
		return view.root
	}

	override fun onDestroyView() {
		// When the pager is still alive, onPageChangedListener is read here, so it must have been
		// assigned or the lateinit access throws.
		this.viewPagerRef?.let { reference ->
			reference.get()?.unregisterOnPageChangeCallback(onPageChangedListener)

			reference.clear()
		}

		this.adapterRef?.clear()
		super.onDestroyView()
	}

}
