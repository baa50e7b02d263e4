/*
 * Lists bookmarks in a paged rows layout filled by ViewModelLoader, which is launched from
 * onCreateView. On every pause where a view model exists, it pushes a command into the host's
 * primary network client source.
 */
package com.renmetix.androidcore.content.bookmarks

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PagedRowsBinding
import app.article.ui.BookmarksViewModel
import app.article.ui.ViewModelLoader
import livedata.observe
import app.conversations.PermissionRequester as RowsFilter
import androidx.lifecycle.MutableLiveData
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch

class BookmarksFragment : Fragment()
{
	@JvmField
	var viewModel: BookmarksViewModel? = null
	var title: String? = null


	override fun onPause() {
		super.onPause()
		// Every pause, when a view model exists, pushes a new RowsFilter(7) (hide the keyboard) into
		// the host's activity commands.
		this.viewModel?.also { model ->
			val source = model.host.networkClient.primary as MutableLiveData<Any?>
			source.observe(RowsFilter(7))
		}
	}


	override fun onCreateView(layoutInflater: LayoutInflater, viewContainer: ViewGroup?, savedInstance: Bundle?): View
	{
		val view = DataBindingUtil.inflate<PagedRowsBinding>(layoutInflater,
			R.layout.fragment_bookmarks,
			viewContainer, false)

		view.lifecycleOwner = this.viewLifecycleOwner
		this.lifecycleScope.launch(block = ViewModelLoader(this, view))
		return view.root
	}
}
