package com.renmetix.androidcore.content.messenger.conversations.group.create

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.paging.PagedList
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.messaging.participants.NavGraphLookup
import app.messaging.participants.ParticipantsViewModel
import app.ui.util.ViewUtils
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.tzorg.databinding.FragmentGroupConversationParticipantsBinding

/**
 * Starts the group picker once its view exists: the view model (createViewModel) drives the wizard
 * bar, whose next action goes on to the group's properties, the list of profiles to pick from, and
 * the chips of the profiles picked so far.
 */
suspend fun GroupConversationParticipantsFragment.participantsSetupCoroutine(binding: FragmentGroupConversationParticipantsBinding) {
    // Throws IllegalStateException if the arguments lack "navDestinationVariables".
    val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val root = checkNotNull(context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() })
    if (!isAdded) return
    viewModel = createViewModel(variables, root)
    ViewUtils.bindAppBar(binding.appBar, viewModel.searchPanel)
    ViewUtils.bindToolbar(binding.toolbar, viewModel.searchPanel, true, false)
    viewModel.profilesState.observe(viewLifecycleOwner) { cells ->
        (binding.participantsList as PagedGridView).cells = cells as PagedList<*>?
    }
    viewModel.selectedProfiles.observe(viewLifecycleOwner) { selected ->
        participants = selected.orEmpty()
        binding.composeView.setContent { renderParticipants(participants) }
    }
}

/**
 * The new group's properties screen takes the picker's view model, with the profiles picked there:
 * both are kept by the new-group graph (NavGraphLookup 0).
 */
suspend fun NewGroupConversationPropertiesFragment.propertiesSetupCoroutine() {
    val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val root = checkNotNull(context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() })
    if (!isAdded) return
    val graph = NavGraphLookup(0, this).invoke() as NavBackStackEntry
    viewModel = ViewModelProvider(graph, DestinationViewModelFactory(variables, root, 11))[ParticipantsViewModel::class.java]
}
