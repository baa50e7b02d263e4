/*
 * Finishes wiring the agenda screen once its view model exists. It refreshes the top bar, picks a
 * channel router call, starts a sync task, then connects the tab pager and, on tablets, the detail
 * pane. The sync runs in the view model's scope on the IO dispatcher, so it is cancelled when the
 * view model is cleared, not when the view is destroyed. When hasExtraPane is set, everything
 * after the join runs only once agendaLoad has completed.
 */
package agenda

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.article.ObserverWrapper
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.androidcore.content.agenda.AgendaFragment
import com.renmetix.tzorg.R
import app.ui.binding.BaseButtonBinding
import app.crashlytics.internal.DispatchAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mediaviewer.MediaCallbackDispatcher
import app.navbar.CallbackAdapter
import app.search4.TabPagerAdapter
import java.lang.ref.WeakReference

class AgendaSetup(
    val agendaFragment: AgendaFragment,
    val binding: BaseButtonBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = agendaFragment
        val viewModel = fragment.viewModel
        viewModel.updateTopBar()
        val channel = viewModel.channel
        // A channel screen marked to hide the tab bar hides it; any other shows it.
        if (channel.initialized) {
            channel.router.hideTabBar()
        } else {
            channel.router.load()
        }
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + Dispatchers.IO,
            block = AgendaSyncTask(viewModel)
        )
        // The second page (tablets) lists the agenda's own copy of the channel, which the pager
        // needs before it creates that page: the view model's launch of the loader may not be done.
        if (viewModel.hasExtraPane) viewModel.agendaLoad.join()
        val childFragmentManager = fragment.childFragmentManager
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        val tabPagerAdapter = TabPagerAdapter(fragment, childFragmentManager, lifecycle, 1)
        // This is stored on the fragment before it is registered, so the fragment and the pager
        // hold the same callback instance.
        fragment.onPageChangedListener = MediaCallbackDispatcher(fragment, 4)
        val bindingContainer = binding.mContainer
        val tabsVp = bindingContainer.pager
        fragment.viewPagerRef = WeakReference(tabsVp)
        val pager = bindingContainer.pager
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1)
        pager.setAdapter(tabPagerAdapter)
        val pageCallback = fragment.onPageChangedListener
        pager.registerOnPageChangeCallback(pageCallback)
        val tabLayout = bindingContainer.tabs
        val tabConfigAdapter = DispatchAdapter(fragment, 29)
        val vp = bindingContainer.pager
        val tabLayoutMediator = TabLayoutMediator(tabLayout, vp, tabConfigAdapter)
        // The adapter must already be set on the pager: TabLayoutMediator.attach() throws
        // IllegalStateException when the pager has no adapter.
        tabLayoutMediator.attach()
        if (fragment.viewModel.isTablet) {
            val detailFragment = fragment.childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment)
            // Throws if the layout has no fragment with this id, or if that fragment is not a
            // NavHostFragment.
            val detailNavHostFragment = detailFragment as NavHostFragment
            fragment.adapterRef = WeakReference(detailNavHostFragment)
            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed, so a recreated view does not stack observers.
            fragment.viewModel.selectedItem.observe(
                fragment.viewLifecycleOwner,
                ObserverWrapper(CallbackAdapter(fragment, 11), 7)
            )
        }
    }
}
