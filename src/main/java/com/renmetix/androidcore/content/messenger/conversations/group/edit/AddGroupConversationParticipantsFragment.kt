/*
 * Supplies this participant screen with an AddParticipantsViewModel whose ViewModelStore is the
 * parent fragment's, so the same instance is shared with anything else that asks the parent for
 * that view model type.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import androidx.fragment.app.viewModels
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment
import app.conversation2.AddParticipantsViewModel
import app.messaging.participants.ParticipantsViewModel
import app.search2.RootContext

class AddGroupConversationParticipantsFragment : GroupConversationParticipantsFragment() {

    override fun createViewModel(
        navArguments: NavDestinationVariables,
        rootContext: RootContext
    ): ParticipantsViewModel {
        // requireParentFragment throws IllegalStateException when this fragment is not nested in
        // another fragment, so it must be hosted as a child fragment.
        val viewModel: AddParticipantsViewModel by viewModels(ownerProducer = { requireParentFragment() })
        return viewModel
    }
}
