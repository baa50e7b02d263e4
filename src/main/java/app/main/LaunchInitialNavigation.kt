package app.main

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.status.AppStatus
import com.renmetix.androidcore.CoreActivity
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun launchInitialNavigation(activity: CoreActivity, savedInstanceState: Bundle?): Unit =
    coroutineScope {
        val viewModel = activity.viewModel
        viewModel.isLoadingFlow.set(true)
        // The stored session is refreshed first: one that the server refuses is dropped before
        // the start screen is picked.
        viewModel.loginFlowLazy.value.scope.job.join()

        // A disabled app queues a logout and resets permissions before any navigation.
        val appDisabled = AppStatus.isAppDisabled()
        if (appDisabled) {
            viewModel.hasPendingLogout = true
            viewModel.permissionHelper.reset()
        }

        viewModel.isLoadingFlow.set(false)

        if (!appDisabled) {
            // Determine start destination.
            if (savedInstanceState == null) {
                val vm = activity.viewModel
                // Login is checked first, so a logged-out user lands on login even with cached
                // configuration.
                val startDestination = if (!vm.loginManager.isLoggedIn()) {
                    StartDestination.WAITING_FOR_LOGIN
                } else if (vm.userState.config.value == null) {
                    StartDestination.WAITING_FOR_CONFIGURATION
                } else {
                    StartDestination.READY
                }

                // Both the configuration-waiting and ready states open contentFragment; only a
                // missing login opens loginFragment.
                val startDestinationId = when (startDestination) {
                    StartDestination.WAITING_FOR_LOGIN -> R.id.loginFragment
                    else -> R.id.contentFragment
                }

                // The graph and launch count are touched only without saved state, so recreation
                // neither resets navigation nor counts twice.
                val controller = Navigation.findNavController(activity, R.id.nav_host_fragment)
                val graph = controller.navInflater.inflate(R.navigation.navigation)
                graph.setStartDestination(startDestinationId)
                controller.setGraph(graph, null)

                // Increment app starts.
                val notificationHelper = activity.components.notificationHelper
                val prefs = notificationHelper.getPreferencesOrDefault()
                notificationHelper.savePreferences(prefs.copy(numberOfAppStarts = prefs.numberOfAppStarts + 1))
            }

            // The activity runs the posted actions once its start screen is set: a navigation that
            // came before (the app lock or the start wizard, from the resume's refresh, while the
            // session was checked) would have been dropped with the graph that replaced it.
            activity.components.channelSourceDao.observeDeviceId(activity)

            // Handle initial intent.
            val vm = activity.viewModel
            val intent = activity.intent
            // Launched in viewModelScope on Main, so this coroutineScope returns without waiting
            // for intent handling.
            vm.viewModelScope.launch(vm.viewModelScope.coroutineContext + Dispatchers.Main) {
                vm.handleIntent(intent)
            }
        } else {
            // A disabled app skips intent handling entirely.
            val controller = Navigation.findNavController(activity, R.id.nav_host_fragment)
            val graph = controller.navInflater.inflate(R.navigation.navigation)
            graph.setStartDestination(R.id.appDisabledFragment)
            controller.setGraph(graph, null)
            activity.components.channelSourceDao.observeDeviceId(activity)
        }
    }
