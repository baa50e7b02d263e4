/*
 * Shows the participants of a group conversation as a header with a count, a wrapping and
 * scrollable row of removable chips, and a divider, drawn with Compose inside a data-bound layout.
 * onCreateView inflates the layout and waits for participantsSetupCoroutine before giving the
 * layout's ComposeView its content. That content is renderParticipants, which calls
 * renderParticipant once per profile and sends each chip click to viewModel.toggleParticipant. The
 * model comes from createViewModel, scoped to a navigation back-stack entry, and onDestroy
 * releases it.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.tzorg.R
import com.renmetix.tzorg.databinding.FragmentGroupConversationParticipantsBinding
import app.main.AppComponent as Components
import app.article.DestinationViewModelFactory
import app.search2.RootContext
import app.messaging.participants.NavGraphLookup
import app.messaging.participants.ParticipantsViewModel
import i18n.StringKey
import kotlinx.coroutines.launch
import app.style.LocalImageResource as ImageReference
import app.style.StyleKey

/**
 * Fragment used when you look at a group conversation and to view the participants
 */
open class GroupConversationParticipantsFragment : Fragment() {
    /** The last search query seen, so that only a changed query scrolls the list back to the top. */
    @JvmField var lastQuery: String? = null

    /**
     * Must be assigned before renderParticipants composes, because it reads the style sheet from
     * it; onDestroy checks isInitialized before releasing it.
     */
    lateinit var viewModel: ParticipantsViewModel
    var conversationId: String? = null
    /**
     * Read when the Compose content set in onCreateView composes; starts empty.
     */
    var participants: List<Profile> = emptyList()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderParticipant(profile: Profile, avatarFallback: ImageReference?, onClick: () -> Unit) {
        // The chip is never shown as selected, and onClick belongs to the whole chip, so a tap
        // anywhere on it, not only on the close icon, runs the callback.
        InputChip(
            selected = false,
            onClick = onClick,
            label = { Text(text = profile.fullName.orEmpty()) },
            avatar = { ProfileAvatar(profile, avatarFallback) },
            trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
            colors = InputChipDefaults.inputChipColors(selectedContainerColor = MaterialTheme.colors.background),
            elevation = InputChipDefaults.inputChipElevation()
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderParticipants(participants: List<Profile>?) {
        // Use the styled avatar fallback image when one is configured, otherwise the built-in one.
        val styleSheet = viewModel.styleSheet()
        val defaultFallback = ImageReference("avatar_fallback", null)
        val fallbackName = styleSheet.getStringProperty(StyleKey.AVATAR_FALL_BACK)
        val avatarFallback = if (fallbackName != null) {
            val context = styleSheet.context
            // The lookup passes the router's dark-mode flag, so the styled image can differ by
            // theme; a found image is wrapped so the built-in one still backs it, and a null
            // result uses the built-in one alone.
            context.appConfig.getImageResource(fallbackName, context.router.isDarkMode)
                ?.let { ImageReference.withFallback(it, defaultFallback) } ?: defaultFallback
        } else {
            defaultFallback
        }
        Column(modifier = Modifier.background(MaterialTheme.colors.surface, RectangleShape)) {
            val translator = Components.from(LocalContext.current).translator()
            // A null list counts as 0, and only a count of exactly 1 picks the singular key, so 0
            // and 2 or more both use the plural key; with null or empty input the header and
            // divider still show, with no chips.
            val count = participants?.size ?: 0
            val headerKey = if (count == 1) {
                StringKey.MESSAGING_SINGLE_PARTICIPANT
            } else {
                StringKey.MESSAGING_MULTIPLE_PARTICIPANTS
            }
            var headerText = translator.translateKey(headerKey)
            // Every %d in the translated text becomes the count before uppercasing, so for 3
            // profiles a text such as "%d participants" becomes "3 PARTICIPANTS".
            headerText = headerText.replace("%d", count.toString()).uppercase()
            Text(
                text = headerText,
                modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )
            if (!participants.isNullOrEmpty()) {
                // Chips wrap onto new lines with 4dp between them across and none between lines;
                // the block grows to at most 120dp tall and scrolls vertically past that.
                FlowRow(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                        .heightIn(min = 0.dp, max = 120.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // Clicking a chip takes its profile out of the selection.
                    participants.forEach { renderParticipant(it, avatarFallback, onClick = { viewModel.toggleParticipant(it) }) }
                }
            }
            Divider(modifier = Modifier.fillMaxWidth())
        }
    }

    /**
     * Reading model resolves the delegate at once, so this must run while the fragment is attached
     * and the owner lookup can find its entry; a lookup result that is not a NavBackStackEntry
     * makes the cast throw ClassCastException.
     */
    open fun createViewModel(navArguments: NavDestinationVariables, rootContext: RootContext): ParticipantsViewModel {
        // The delegate scopes the model to the new-group graph, where the properties screen finds
        // it. The factory is used only when no model exists yet for that scope.
        val model: ParticipantsViewModel by viewModels({ NavGraphLookup(0, this).invoke() as NavBackStackEntry }) {
            DestinationViewModelFactory(navArguments, rootContext, 11)
        }
        return model
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentGroupConversationParticipantsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_group_conversation_participants, container, false
        )
        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // The root is returned at once, and the Compose content is set only after
        // participantsSetupCoroutine returns, so renderParticipants never composes before setup
        // ends; the coroutine runs in the fragment's lifecycleScope.
        lifecycleScope.launch {
            participantsSetupCoroutine(binding)
            binding.composeView.setContent { renderParticipants(participants) }
        }
        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The guard avoids UninitializedPropertyAccessException when the fragment is destroyed
        // before a model was assigned.
        if (::viewModel.isInitialized) {
            viewModel.release()
        }
    }
}
