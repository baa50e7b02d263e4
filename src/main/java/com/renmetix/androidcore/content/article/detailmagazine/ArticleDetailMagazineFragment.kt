/*
 * Shows articles in a ViewPager2 set up by ArticlePagerSetup, launched from onCreateView. The
 * pager and its adapter are held only through weak references. onPause uses them to copy the
 * article on the current page into viewModel.selectedArticle, and onDestroyView clears them.
 */
package com.renmetix.androidcore.content.article.detailmagazine

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.article.ArticleDetailViewModel
import app.article.ArticlePagerAdapter
import app.article.ArticlePagerSetup
import app.ui.binding.CollapsingNavbarBinding2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renmetix.tzorg.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class ArticleDetailMagazineFragment : Fragment()
{
	lateinit var viewModel: ArticleDetailViewModel
	var pagerAdapter: ArticlePagerAdapter? = null
	lateinit var viewPagerRef: WeakReference<ViewPager2>
	lateinit var viewPagerAdapter: WeakReference<ArticlePagerAdapter>

	override fun onCreateView(
		layoutInflater: LayoutInflater,
		viewContainer: ViewGroup?,
		savedInstance: Bundle?
	): View {
		val view = DataBindingUtil.inflate<CollapsingNavbarBinding2> (
			layoutInflater,
			R.layout.fragment_article_detail_magazine, viewContainer, false
		)

		view.lifecycleOwner = this.viewLifecycleOwner
		lifecycleScope.launch(block = ArticlePagerSetup(this@ArticleDetailMagazineFragment, view))
		return view.root
	}

	override fun onPause() {
		super.onPause()

		// Only viewPagerRef is checked. While the pager is alive, viewPagerAdapter and viewModel
		// are read as well and must already be assigned.
		if (this::viewPagerRef.isInitialized) {
			this.viewPagerRef.get()?.let { viewPager ->
				val pageIndex = viewPager.currentItem
				viewPagerAdapter.get()?.let { adapter ->
					val chapters = adapter.currentList

					// Remember the article shown on the current page.
					if (chapters != null && pageIndex < chapters.size) {
						this.viewModel.selectedArticle = chapters[pageIndex]
					}
				}
			}
		}
	}

	override fun onDestroyView() {
		// super runs first, then each reference is cleared. Each one is checked first because it
		// is lateinit and may never have been assigned.
		super.onDestroyView()
		if (this::viewPagerRef.isInitialized) {
			this.viewPagerRef.clear()
		}
		if (this::viewPagerAdapter.isInitialized) {
			this.viewPagerAdapter.clear()
		}
	}
}
