/*
 * Hosts the people finder screen by inflating its layout through data binding and running
 * PeopleFinderSetup with the fragment and binding in a view-scoped coroutine. The search view and
 * navigation host are held only through weak references. The lifecycle callbacks read and clear
 * these references, release the view model when the view is destroyed and reset it on each pause.
 */
package com.renmetix.androidcore.content.peoplefinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.lifecycleScope
import app.profile.search.PeopleFinderViewModel
import app.ui.binding.PeopleFinderBinding
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class PeopleFinderFragment : Fragment() {
    lateinit var viewModel: PeopleFinderViewModel
    @JvmField var lastQuery: String? = null
    /**
     * The reference is weak, so the fragment never keeps the search view alive. get() returns null
     * once the reference is cleared or collected, and the callers then do nothing.
     */
    var searchViewRef: WeakReference<SearchView>? = null
    @JvmField
    var listViewRef: WeakReference<NavHostFragment>? = null
    @JvmField
    var items: List<Any> = emptyList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: PeopleFinderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_people_finder, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycleScope, so it ends with the view that binding
            // belongs to.
            PeopleFinderSetup(this@PeopleFinderFragment, binding).invoke()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Focus is cleared at start and again on pause, so the search field does not keep focus
        // when the screen is shown or left.
        searchViewRef?.get()?.clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchViewRef?.clear()
        listViewRef?.clear()
        // viewModel is lateinit and is not assigned in this class, so each callback checks
        // isInitialized before calling into it.
        if (this::viewModel.isInitialized) {
            viewModel.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::viewModel.isInitialized) {
            viewModel.reset()
        }
        searchViewRef?.get()?.clearFocus()
    }
}
