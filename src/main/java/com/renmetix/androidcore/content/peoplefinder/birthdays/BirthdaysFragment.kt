/*
 * Shows the birthdays screen by inflating its layout through data binding and passing the binding
 * to loadArgs in a coroutine bound to the view's lifecycle. Views are held only through weak
 * references. onDestroyView clears these references and releases the view model, while each pause
 * resets the view model and drops search focus.
 */
package com.renmetix.androidcore.content.peoplefinder.birthdays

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
import app.birthdays.BirthdaysViewModel
import app.birthdays.loadArgs
import app.ui.binding.ItemBinding
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class BirthdaysFragment : Fragment() {
    lateinit var viewModel: BirthdaysViewModel
    var birthdayQuery: String? = null
    var searchViewRef: WeakReference<SearchView>? = null
    @JvmField
    var listViewRef: WeakReference<NavHostFragment>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: ItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_birthdays, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs in the view's lifecycleScope, so it ends with the view that binding belongs
        // to.
        viewLifecycleOwner.lifecycleScope.launch {
            loadArgs(binding)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchViewRef?.clear()
        listViewRef?.clear()
        // viewModel is lateinit and is not assigned in this class, so it is used only after
        // isInitialized confirms it has a value. Reading it unassigned would throw.
        if (this::viewModel.isInitialized) {
            viewModel.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::viewModel.isInitialized) {
            viewModel.reset()
        }
        // get() returns null after the reference is cleared or collected, so focus is cleared only
        // while the search view is still reachable.
        searchViewRef?.get()?.clearFocus()
    }
}
