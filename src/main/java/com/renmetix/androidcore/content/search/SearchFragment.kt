/*
 * Runs a tabbed search screen. onCreateView inflates fragment_search into a ToolbarBinding and
 * passes the fragment and binding to SearchFragmentInitializer inside a coroutine. The viewModel,
 * adapterRef, onPageChangedListener and viewPagerRef fields are never assigned in this class, so
 * outside code fills them. The callbacks guard viewModel with isInitialized and the nullable
 * fields with safe calls.
 */
package com.renmetix.androidcore.content.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ToolbarBinding
import com.renmetix.tzorg.R
import events.UiEvent
import kotlinx.coroutines.launch
import app.mediaviewer.MediaCallbackDispatcher
import app.search4.SearchFragmentInitializer
import app.search4.SearchViewModel
import app.search4.TabPagerAdapter
import utils.DrawableUtils
import java.lang.ref.WeakReference

class SearchFragment : Fragment() {
    lateinit var viewModel: SearchViewModel

    @JvmField var adapterRef: TabPagerAdapter? = null

    lateinit var onPageChangedListener: MediaCallbackDispatcher

    @JvmField var viewPagerRef: WeakReference<ViewPager2>? = null

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            val state = viewModel.host.state()
            // This runs on every stop once the view model is set, and passes the host state's
            // events with UiEvent(7) to DrawableUtils.updateValue.
            DrawableUtils.updateValue(state.events, UiEvent(7))
            // isRemoving is true only when the fragment is leaving for good, so a stop caused by
            // going to the background leaves hasPendingView as it was.
            if (isRemoving) {
                viewModel.hasPendingView = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // view is null before onCreateView and after the view is destroyed; then, or when the
        // layout has no searchBar, nothing takes focus.
        view?.findViewById<SearchView>(R.id.searchBar)?.let {
            it.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPagerRef?.let {
            // The listener is only read while the pager is still alive. It must be assigned
            // whenever viewPagerRef is set, or this access throws.
            it.get()?.unregisterOnPageChangeCallback(onPageChangedListener)
            it.clear()
        }
    }

    companion object {
        fun pageTitle(fragment: SearchFragment, position: Int): String {
            val viewModel = fragment.viewModel
            val adapter = try {
                // Any exception from this lookup, such as an index past the end, gives a null
                // adapter and so an empty title.
                viewModel.engines[position]
            } catch (t: Throwable) {
                null
            }
            val tab = adapter?.let {
                val title = it.tag
                // The selection value must be a Map or null, or the cast throws. For example, tag
                // "Web" with 3 stored under the engine id yields "Web (3)", and with no entry it
                // yields just "Web".
                val idempotentNumber = (fragment.viewModel.selectionLive.value as Map<*, *>?)?.get(it.engine.id)?.let { idempotent -> "($idempotent)" }
                listOfNotNull(title, idempotentNumber).joinToString(" ")
            }
            return tab ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ToolbarBinding>(inflater, R.layout.fragment_search, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // lifecycleScope runs on the main dispatcher immediately, so the initializer starts before
        // onCreateView returns and continues until it first suspends. It is cancelled when the
        // fragment is destroyed, not when only its view is.
        lifecycleScope.launch {
            val initializer = SearchFragmentInitializer(
                fragment = this@SearchFragment,
                binding = binding
            )

            initializer(this)
        }

        return binding.root
    }
}
