package com.renmetix.androidcore.content.notificationscenter

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.notificationcenter.NotificationCenterViewModel
import app.ui.binding.TableScreenBinding
import com.renmetix.androidcore.android.NavDestinationVariables

/**
 * Creates the notification centre's view model from the destination's factory (variant 13) and
 * binds it. Throws IllegalStateException without "navDestinationVariables" or a root context; a
 * fragment that is no longer added gets no view model.
 */
suspend fun OpenCenterContinuation(fragment: NotificationCenterFragment, binding: TableScreenBinding) {
    val variables = checkNotNull(fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val rootContext = checkNotNull(fragment.context?.applicationContext?.getComponents()?.serviceConfig?.loadRootContext())
    if (fragment.isAdded) {
        val factory = DestinationViewModelFactory(variables, rootContext, 13)
        val viewModel = ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)[NotificationCenterViewModel::class.java]
        fragment.viewModel = viewModel
        binding.setViewModel(viewModel)
    }
}
