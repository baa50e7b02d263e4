/*
 * Shows an article in a WebView whose loading is delegated to ArticleDetailLoader, which also
 * receives savedInstance. A lazily created ArticleDetailChromeClient is attached to the web view.
 * fullScreenLayout, customViewCallback and customViewRef hold the state for a full-screen custom
 * view, which onPause tears down. onStart runs ArticleRefresher on the router's scope only once
 * lastRefreshed is known, and onSaveInstanceState writes navDestinationVariables under a fixed
 * key.
 */
package com.renmetix.androidcore.content.article.detail

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.articledetail.ArticleDetailChromeClient
import app.articledetail.ArticleDetailViewModel
import articledetail.ArticleDetailLoader
import articledetail.ArticleRefresher
import app.ui.binding.ArticleWebBinding
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.tzorg.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class ArticleDetailFragment : Fragment()
{
	var savedState: Bundle? = null
	@JvmField
	var viewModel: ArticleDetailViewModel? = null
	var navDestinationVariables: NavDestinationVariables? = null
	lateinit var fullScreenLayout: FrameLayout
	@JvmField
	var customViewCallback: WebChromeClient.CustomViewCallback? = null
	@JvmField
	var customViewRef: WeakReference<View>? = null

	/**
	 * Lazy, so the same client instance is both installed on the web view and used in onPause to
	 * hide a custom view.
	 */
	val chromeClient by lazy {
		ArticleDetailChromeClient(this)
	}

	// region Lifecycle
	override fun onStart()
	{
		super.onStart()
		// No refresh runs while the view model is null or before lastRefreshed has been set.
		this.viewModel?.let { model ->
			model.lastRefreshed?.let { lastRefreshed ->
				model.content.router.viewModelScope.launch(block = ArticleRefresher(model, lastRefreshed))
			}
		}
	}


	override fun onSaveInstanceState(outState: Bundle)
	{
		// Nothing is written when navDestinationVariables is null.
		this.navDestinationVariables?.let {
			outState.putParcelable("navDestinationVariables", it)
		}
	}


	override fun onPause() {
		super.onPause()
		(requireActivity() as CoreActivity).backPressedHandler = null
		// Leave full screen video when the page is paused.
		this.customViewRef?.get()?.let {
			// The chrome client is asked to hide the custom view only while customViewRef still
			// points to a live view.
			this.chromeClient.onHideCustomView()
		}
	}


	override fun onCreateView(layoutInflater: LayoutInflater, viewContainer: ViewGroup?, savedInstance: Bundle?): View
	{
		val view = DataBindingUtil.inflate<ArticleWebBinding>(layoutInflater,
				R.layout.fragment_article_detail, viewContainer, false)

		view.lifecycleOwner = this.viewLifecycleOwner
		this.lifecycleScope.launch(block = ArticleDetailLoader(this, savedInstance, view))

		view.webView.setWebChromeClient(this.chromeClient)
		// fullScreenLayout is assigned only here, so reading it before onCreateView throws.
		this.fullScreenLayout = view.contentFrame
		return view.root
	}
	// endregion
}
