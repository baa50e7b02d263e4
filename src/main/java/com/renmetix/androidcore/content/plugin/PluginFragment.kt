/*
 * Hosts a plugin page backed by a web view controller. onCreateView builds a PluginTabController
 * from the navigation arguments and a root context made from application components, then connects
 * its web view and navigation events to the binding and the nav controller. onStart registers a
 * navigation listener and, once per start, attaches the toolbar config, activates or deactivates
 * the tab host and syncs the refresh action off the main thread. onStop undoes that per-start
 * state, and onDestroyView points the web view's context wrapper back at a root component context.
 */
package com.renmetix.androidcore.content.plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import channels.attach
import com.renmetix.androidcore.android.NavDestinationVariables
import app.ui.binding.PluginPageBinding
import com.renmetix.tzorg.R
import app.main.getComponents
import app.plugin.web.PluginTabController
import app.plugin.web.syncRefreshAction
import app.config.ConditionEvaluator
import app.article.DestinationViewModelFactory
import app.json3.valueAtPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navbar.createConfig
import navbar.actions
import navbar.copy
import navigation.getNavigationHolder
import app.search2.RootContext
import storage.ConversationDaoHolder

class PluginFragment : Fragment() {
    lateinit var viewModel: PluginTabController
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: PluginPageBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_plugin, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        val navDestinationVariables =
            arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
        // A fragment without these arguments fails here with IllegalStateException instead of
        // creating a view model that has no destination.
        checkNotNull(navDestinationVariables)
        // Every step is null-safe. A missing application context or a config with no current value
        // makes the whole chain null, and that ends in the exception below.
        val rootContext = context?.applicationContext?.let { application ->
            application.getComponents().let { components ->
                components.actionPayload.config.value?.let { config ->
                    ConversationDaoHolder(
                        components,
                        config,
                        ConditionEvaluator(
                            config,
                            components.offlineCache::isLoggedIn,
                            components.stateManager
                        )
                    )
                }
            }?.let {
                RootContext(
                    it
                )
            }
        } ?: throw IllegalStateException("Could not get root context")
        // The provider is keyed by class in this fragment's viewModelStore, so the factory runs
        // only when no PluginTabController is stored yet. Otherwise the stored instance is
        // returned.
        viewModel = ViewModelProvider(
            viewModelStore,
            DestinationViewModelFactory(navDestinationVariables, rootContext, 18),
            defaultViewModelCreationExtras
        )[PluginTabController::class]
        binding.viewModel = viewModel
        context?.let {
            // The wrapper uses the fragment's context while the view exists, and onDestroyView
            // swaps it back.
            viewModel.webView.contextWrapper.setBaseContext(it)
        }
        // Both observers use the view lifecycle owner, so they stop receiving updates when the
        // view is destroyed and are not stacked when the view is recreated.
        viewModel.webView.observe(viewLifecycleOwner) { webView ->
            binding.controller = webView
        }
        viewModel.navUpdateEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(it)
        })


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start and cleared in onStop, so navigation events reach this
        // fragment only while it is started.
        getNavigationHolder().navigationListener = { fragmentNavigation ->
            getPushedController().onFragmentNavigationToFragment(fragmentNavigation)
        }
        // hasPendingView ensures the toolbar is attached only once per start; onStop sets it back to
        // false.
        if (this::viewModel.isInitialized && viewModel.hasPendingView.not()) {
            viewModel.hasPendingView = true
            // title stays null when the view model has no arguments.
            val title = viewModel.arguments?.let {
                valueAtPath("title", it, true).cast(String::class.java, true)
            }
            val config = createConfig(
                tabState = viewModel.infoProvider,
                title = title
            )
            // The plugin's refresh action comes before the configured actions
            val fullConfigResults =
                config.copy(actions = listOf(viewModel.refreshAction) + config.actions)
            attach(viewModel.channel, fullConfigResults)
            val tabContext = viewModel.route
            if (tabContext.isPrimary) {
                tabContext.host.activate()
            } else {
                tabContext.host.deactivate()
            }
            // The sync runs in viewModelScope on the IO dispatcher, so it stays off the main
            // thread and is cancelled only when the view model is cleared, not when the view
            // stops.
            viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                viewModel.syncRefreshAction()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        getNavigationHolder().navigationListener = null
        if (this::viewModel.isInitialized) {
            viewModel.hasPendingView = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::viewModel.isInitialized) {
            // The context wrapper's base becomes the route's root component context, so it no
            // longer refers to this fragment's context after the view is gone.
            viewModel.webView.contextWrapper.setBaseContext(
                viewModel.route.rootContext.root.component.context
            )
        }
    }
}
