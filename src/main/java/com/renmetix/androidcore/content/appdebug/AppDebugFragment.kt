/*
 * Shows a debug screen whose binding is filled by AppDebugLoader, launched from onCreateView. On
 * each resume, onResume builds a top bar from the view model's current debug screen and passes it
 * to model.config. It then reports the navigation as shown to the main view model. Both onResume
 * and onPause do nothing until viewModel is assigned.
 */
package com.renmetix.androidcore.content.appdebug

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import debug.AppDebugLoader
import debug.AppDebugViewModel
import app.wizard.TopBarPage
import binding.AppDebugBinding
import livedata.observe
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch

class AppDebugFragment : Fragment() {
	lateinit var viewModel: AppDebugViewModel

	override fun onResume() {
		super.onResume()

		if (this::viewModel.isInitialized) {
			val model = this.viewModel
			val debugScreen = model.debugScreen.value
			// The title comes from the debugScreen value at resume time. The share icon is
			// appended after the built right buttons, so it always sits last.
			var layout = TopBarPage.buildPage(model.styleResolver, debugScreen.debugTitle(), true)
			layout = layout.copy(rightButtons = layout.rightButtons + model.shareIcon.value)
			model.config.observe(layout)
			model.navigation.mainViewModel().onNavigationShown()
		}
	}

	override fun onPause() {
		super.onPause()
		if (this.isHidden) {
			if (this::viewModel.isInitialized) {
				// A pause while hidden clears the pending-view flag; a pause while visible leaves
				// it unchanged.
				this.viewModel.hasPendingView = false
			}
		}
	}

	override fun onCreateView(
		layoutInflater: LayoutInflater,
		viewContainer: ViewGroup?,
		savedInstance: Bundle?
	): View {
		val view = DataBindingUtil.inflate<AppDebugBinding>(
			layoutInflater,
			R.layout.fragment_app_debug,
			viewContainer,
			false)

		view.lifecycleOwner = this.viewLifecycleOwner
		this.lifecycleScope.launch(block = AppDebugLoader(this, view))
		return view.root
	}
}
