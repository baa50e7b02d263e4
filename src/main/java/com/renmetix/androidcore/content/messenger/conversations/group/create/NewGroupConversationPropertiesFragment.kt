/*
 * Shows the form for a new group conversation. The screen has a nav bar, a details card, a header
 * counting the selected profiles and a list of all profiles, with a loading indicator drawn on top
 * while the model reports loading. onCreateView returns a ComposeView at once and sets Show as its
 * content only after propertiesSetupCoroutine returns. Show reads viewModel, so it must be
 * assigned by then. onStart fills the model's nav bar data with the title and the create and back
 * actions, and onStop puts a back handler that returns false into the navigation component.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.main.AppComponent as Components
import composables.LoadingIndicator
import composables.NavBar
import app.messaging.participants.ParticipantsViewModel
import i18n.StringKey
import kotlinx.coroutines.launch
import livedata.updateValue

/**
 * Fragment that allows the user to collect information about a NEW group
 */
class NewGroupConversationPropertiesFragment: Fragment() {
    /**
     * Must be assigned before Show composes; onStart and onStop do nothing while it is unassigned.
     */
    lateinit var viewModel: ParticipantsViewModel

    @Composable
    fun Show() {
        val isLoading = viewModel.isLoading.observeAsState()
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background, RectangleShape)) {
            val wizardState = viewModel.navBar.observeAsState().value
            // The nav bar is left out until the observed value is non-null.
            if (wizardState != null)
                NavBar(wizardState)
            Box {
                Column {
                    renderDetailsSection(Modifier.padding(16.dp))
                    renderParticipantList(Modifier.padding(16.dp, 24.dp, 16.dp, 16.dp))
                }
                // A null or false loading state shows no indicator, and the Box draws it over the
                // form column when true.
                if (isLoading.value == true) {
                    LoadingIndicator()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If viewModel is not yet assigned when the fragment starts, this call sets no nav bar
        // data.
        if (::viewModel.isInitialized) {
            // The onBack lambda and the bound createAndOpenConversation reference capture this
            // model.
            val viewModel = this.viewModel
            val components = viewModel.components
            components.settings().refresh()
            val navBarData = viewModel.navBarData
            val navBar = viewModel.defaultNavBar()
            val title = components.translator().translateKey(StringKey.MESSAGING_NEW_GROUP_CONVERSATION)
            // Starts from the default nav bar and overrides only these fields. Next follows
            // canCreate, is set visible and runs createAndOpenConversation, Back calls
            // navigateBack, and the title is the translated new-group text.
            updateValue(
                navBarData,
                navBar.copy(
                    nextEnabled = viewModel.canCreate,
                    nextVisible = MutableLiveData(true),
                    onNext = viewModel::createAndOpenConversation,
                    onBack = { viewModel.navigateBack() },
                    title = title
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            val navigation = viewModel.components.navigation()
            // The cast is unchecked, so a backHandler that is not a MutableLiveData throws
            // ClassCastException here. Otherwise the current handler is replaced by one that
            // always returns false.
            @Suppress("UNCHECKED_CAST")
            updateValue(navigation.backHandler as MutableLiveData<() -> Boolean>, { false })
        }
    }

    @Composable
    fun renderParticipantList(modifier: Modifier) {
        // profiles is read directly and not observed, while the header count comes from the
        // observed selectedProfiles. The header therefore counts selected profiles, 0 while that
        // value is null, and the list shows every profile.
        val participants = viewModel.profiles
        val selectedParticipants = viewModel.selectedProfiles.observeAsState()
        Box {
            Column(modifier = modifier) {
                val translator = Components.from(LocalContext.current).translator()
                val count = selectedParticipants.value?.size ?: 0
                // Exactly one selected profile picks the singular key; 0 or more than one picks
                // the plural key.
                val headerKey = if (count == 1)
                    StringKey.MESSAGING_SINGLE_PARTICIPANT
                else
                    StringKey.MESSAGING_MULTIPLE_PARTICIPANTS
                // Explicitly translating key so we can substitute the number of participants.
                val headerText = translator.translateKey(headerKey)
                    .replace("%d", count.toString()).uppercase()
                Text(
                    text = headerText,
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption
                )
                // Clipping to the same 8dp rounded shape as the background keeps rows inside the
                // rounded corners.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp)),
                    state = rememberLazyListState()
                ) {
                    items(participants) { participant -> ParticipantRow(participant) }
                }
            }
        }
    }

    // Renders the section where the user enters the details for a new group conversation
    @Composable
    fun renderDetailsSection(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            val headerText = Components.from(LocalContext.current).translator().translateKey(
                StringKey.MESSAGING_GROUP_DETAIL_SECTION_TITLE
            ).uppercase()
            Text(
                text = headerText,
                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = MaterialTheme.colors.surface
            ) {
                GroupDetailsForm(viewModel, modifier)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Until propertiesSetupCoroutine returns, the returned view has no content. The coroutine
        // runs in the fragment's lifecycleScope.
        lifecycleScope.launch {
            propertiesSetupCoroutine()
            view.setContent { Show() }
        }
        return view
    }
}
