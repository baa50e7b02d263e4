/*
 * Shows web content in a dialog. onCreateView starts WebLoader with the binding. onResume builds
 * the top bar and reports navigation as shown; if the host has no work uuid, it also loads the
 * page on the IO dispatcher and stamps lastRefreshed. onStart launches WebRefresher only once a
 * timestamp exists. The view model is nullable, and every hook does nothing while it is null.
 */
package com.renmetix.androidcore.content.article.detail.popup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search2.ChannelContext
import app.wizard.TopBarPage
import app.json3.JsonMaps
import app.ui.binding.ArticleWebBinding2
import livedata.observe
import popup.WebViewModel
import popup.WebPageLoader
import popup.WebLoader
import popup.WebRefresher
import dialog.BaseDialogFragment
import com.renmetix.tzorg.R
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleDetailPopupFragment : BaseDialogFragment()
{
	var viewModel: WebViewModel? = null

	// region Lifecycle
	override fun onStart()
	{
		super.onStart()
		this.viewModel?.let { model ->
			model.lastRefreshed?.let { lastRefreshed ->
				model.host.router.viewModelScope.launch(block = WebRefresher(model, lastRefreshed))
			}
		}
	}


	override fun onResume()
	{
		super.onResume()
		this.viewModel?.let { model ->
			val options = model.options
			// hideNavBar is true only when options exist and their hideNavBar value reads as true.
			// With no options, or a value that is false or missing, the bar is shown.
			val hideNavBar = if (options != null) JsonMaps.valueAtPath("hideNavBar", options, true).asBoolean() == true else false
			val host = model.host

			if (!hideNavBar) {
				var title = options?.let { JsonMaps.valueAtPath("title", it, true).valueAs(String::class.java, true) } // Explicitly set title in options.

				// Otherwise fall back to the parent channel, then the cell's own titles.
				if (title == null) {
					// The parent counts only if it is a ChannelContext; any other parent falls
					// through to the host's own tag.
					title = (host.parent as? ChannelContext)?.tag
					if (title == null) {
						title = host.tag
						if (title == null) {
							title = host.cachedTitle
						}
					}
				}

				val page = TopBarPage.buildPage(model.styleResolver, title, false)
				model.config.observe(page)
			}

			// This runs whether or not the bar was built.
			host.router.onNavigationShown()

			if (!host.hasWorkUuid()) {
				// The loader runs on IO within the view model's scope, so it is cancelled with the
				// view model. lastRefreshed is set right after launching, not when loading ends.
				// Because onStart comes before onResume, the first start skips the refresh and
				// later starts run it.
				model.viewModelScope.launch(model.viewModelScope.coroutineContext + Dispatchers.IO, block = WebPageLoader(model))

				model.lastRefreshed = Date()
			}
		}
	}
	// endregion


	override fun onCreateView(layoutInflater: LayoutInflater, viewContainer: ViewGroup?, savedInstance: Bundle?): View
	{
		val view = DataBindingUtil.inflate<ArticleWebBinding2>(layoutInflater,
			R.layout.fragment_article_detail_popup, viewContainer,false)

		view.lifecycleOwner = this.viewLifecycleOwner
		this.lifecycleScope.launch(block = WebLoader(this, view))
		return view.root
	}
}
