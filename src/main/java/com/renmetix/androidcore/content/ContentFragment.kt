/*
 * Hosts the tabbed content screen. It inflates a bottom navigation bound to an
 * ArticleDetailViewModel and wires it to five navigation graphs, one per tab. onCreateView builds
 * the view model and registers LiveData observers that rebind the layout or rebuild the options
 * menu. onStart and onResume connect or resume notifications for a logged-in user. The bottom
 * navigation is held weakly, so onSaveInstanceState can store the selected tab in the view model's
 * saved state without keeping a destroyed view alive.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.tzorg.R

import app.ui.binding.NavigationBinding

import extensions.findActivity

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import app.main.getComponents

import navigation.setupWithNavController

import app.navigation.ArticleDetailViewModel
import app.navigation.ContentViewModelFactory
import app.navigation.FragmentResultCallback

class ContentFragment : Fragment() {

    /**
     * Assigned in onCreateView, so onStart and onResume must run after it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ArticleDetailViewModel
    private var bottomNavigationRef: WeakReference<BottomNavigationView>? = null

    override fun onSaveInstanceState(outState: Bundle) {
        // Does nothing when the view was never created or its reference was cleared in
        // onDestroyView.
        bottomNavigationRef?.get()?.let {
            val selectedItem = it.selectedItemId
            viewModel.savedState.set(SELECTED_TAB, selectedItem)
        }
    }

    override fun onStart() {
        super.onStart()

        val mainViewModel = viewModel.appComponents.mainViewModel
        // Runs on every start with a logged-in user (connectNotifications returns for an app without a socket URL).
        if (mainViewModel.loginManager.isLoggedIn()) {
            // Launched in the main view model's scope rather than the fragment's, so the
            // connection attempt is not cancelled when this fragment stops.
            mainViewModel.viewModelScope.launch(mainViewModel.viewModelScope.coroutineContext) {
                mainViewModel.messageCenter.connectNotifications()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val mainViewModel = viewModel.appComponents.mainViewModel
        if (mainViewModel.loginManager.isLoggedIn()) {
            // Re-registers the notifications socket listeners when a connection was in progress
            mainViewModel.messageCenter.resumeConnection()
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Called after every view creation, including the first, so the tabs are wired even when
        // onCreateView skipped setup because saved state existed; the activity intent supplies the
        // start arguments.
        with(requireView()) {
            val args = findActivity().intent
            val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            val graphs = mutableListOf(
                R.navigation.content_navigation_0,
                R.navigation.content_navigation_1,
                R.navigation.content_navigation_2,
                R.navigation.content_navigation_3,
                R.navigation.content_navigation_4
            )
            bottomNavigation.setupWithNavController(graphs, childFragmentManager, args)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container must be non-null here; the activity reached through it supplies the
        // components and the intent used below.
        val activity = container!!.findActivity()
        val binding = DataBindingUtil.inflate<NavigationBinding>(inflater, R.layout.fragment_content, container, false)
        val appComponents = activity.getComponents()

        // Child DestinationStartFragment later fetches this same instance with
        // ViewModelProvider(contentFragment), so both share the tab list.
        viewModel = ViewModelProvider(this, ContentViewModelFactory(this, appComponents)).get(ArticleDetailViewModel::class.java)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setNavModel(viewModel)

        bottomNavigationRef = WeakReference(binding.navigation)

        // Setup the bottom navigation view with a list of navigation graphs
        if (savedInstanceState == null) {

            val graphs = mutableListOf(
                R.navigation.content_navigation_0,
                R.navigation.content_navigation_1,
                R.navigation.content_navigation_2,
                R.navigation.content_navigation_3,
                R.navigation.content_navigation_4
            )
            binding.navigation.setupWithNavController(
                graphs,
                childFragmentManager,
                activity.intent
            )
        }
        // Observers are bound to the view lifecycle and stop when the view is destroyed.
        // The config's router is kept on the content container, where the activity's router requests (NavigationCallback) read it.
        viewModel.channelFlow.observe(viewLifecycleOwner) {
            // The tag is stored only if the container exists in the inflated layout; invalidateAll
            // then rebinds every expression.
            binding.root.findViewById<View>(R.id.content_container)?.setTag(R.id.content_container_navigation, it)
            binding.invalidateAll()
        }
        // The options menu depends on these three states, so a change to any of them rebuilds it.
        viewModel.downloadState.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        viewModel.tabsFlow.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        viewModel.readingFlow.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        // A link that comes while the content shows is opened on the resume that follows it.
        appComponents.mainViewModel.deepLinkState.observe(viewLifecycleOwner) { FragmentResultCallback(this, 2).invoke(it) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the view, so a later onSaveInstanceState no longer reads a destroyed
        // navigation.
        bottomNavigationRef?.clear()
    }

    companion object {
        private const val SELECTED_TAB = "SELECTED_TAB"
    }
}
