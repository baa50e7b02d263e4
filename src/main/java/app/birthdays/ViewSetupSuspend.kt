package app.birthdays

import android.util.Log
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ItemBinding
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysFragment
import com.renmetix.tzorg.R
import java.lang.ref.WeakReference

/**
 * Any failure is logged and not rethrown; the result is Unit on success and the Log.e return value
 * on failure.
 */
internal suspend fun BirthdaysFragment.setupView(binding: ItemBinding): Any = try {
    viewModel.loadContent()

    // The list's refresh indicator follows the birthdays sync; a null flag leaves it as it is.
    viewModel.state.observe(viewLifecycleOwner, Observer<Any?> { loading ->
        if (loading != null) {
            binding.holder.swipeRefresh.isRefreshing = loading as Boolean
        }
    })

    // Top search view
    val searchView = binding.holder.searchView

    // A weak reference, so this field does not keep the view alive.
    searchViewRef = WeakReference(searchView)

    // A view made again (after a configuration change) shows the search term the view model kept.
    viewModel.profilesSource.observe(viewLifecycleOwner, Observer<Any?> { source ->
        if (source != null && source != searchView.query.toString()) searchView.setQuery(source as String, false)
    })

    if (viewModel.isTablet) {
        // The cast throws if the detail host is absent; the catch below logs it.
        val f = childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment
        listViewRef = WeakReference(f)
        viewModel.selectedProfileFlow.observe(viewLifecycleOwner, Observer<Any?> { origin ->
            showDetail(origin)
        })
    }
    Unit
} catch (e: Throwable) {
    Log.e("BirthdaysFragment", "Error onCreateView", e)
}
