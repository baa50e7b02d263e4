/*
 * Shows a group conversation in Compose: a collapsing large top bar, the group image while the bar
 * is expanded, and the participant list. onCreateView returns a ComposeView at once and sets its
 * content only after groupPropertiesViewModel() returns inside a lifecycleScope coroutine and is
 * stored. renderHeader builds the scaffold and calls renderParticipants, which calls
 * renderParticipant for each profile. All three read viewModel directly. The view model's canEdit
 * flag decides whether the edit button, the add-participants row and removable list items appear.
 * Edit and add are invoked through EditGroupPropertiesActions built with this fragment and a code,
 * and removal goes straight to viewModel.removeParticipant.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renmetix.androidcore.engine.database.entity.Profile
import app.conversation2.AddParticipantsViewModel
import app.conversation2.groupPropertiesViewModel
import app.conversation2.EditGroupPropertiesActions
import i18n.StringKey
import injection.component
import kotlinx.coroutines.launch
import app.search2.ProfileContext2
import app.style.IconSource as IconName
import icons.StyledIcon as AppIcon

/**
 * Shows the group image and participant list. viewModel must be assigned before composition.
 * onDestroy releases it only if it was assigned.
 */
class EditGroupConversationPropertiesFragment : Fragment() {
    /**
     * Assigned in the coroutine launched by onCreateView and read by every render method during
     * composition.
     */
    lateinit var viewModel: AddParticipantsViewModel

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
    @Composable
    fun renderHeader() {
        // Held as a State and read through .value, both for the collapsed title and for the
        // image's content description; the name may be null.
        val groupName = viewModel.name.collectAsState()
        val imageUrl by viewModel.imagePicker().imageUrl.collectAsState()
        val selectedImage by viewModel.imagePicker().selectedImage.collectAsState()
        // A freshly picked image wins over the one already stored for the group
        val image = remember(imageUrl, selectedImage) {
            selectedImage?.toString() ?: imageUrl
        }
        // With this behavior the bar shrinks as the content scrolls up and expands again only when
        // the content is scrolled back to its top.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every change
        // of the fraction. For example, a fraction of 0.99 still gives false, and only 1f gives
        // true.
        val isCollapsed = remember {
            derivedStateOf { scrollBehavior.state.collapsedFraction == 1f }
        }
        val backgroundColor = MaterialTheme.colors.background
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                LargeTopAppBar(
                    title = {
                        if (isCollapsed.value) {
                            // The name appears in the bar only once it is fully collapsed;
                            // otherwise the title slot is empty.
                            Text(text = groupName.value.orEmpty())
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        // The name and image are edited from the bar, while the group can be edited.
                        if (viewModel.canEdit) {
                            // The edit button invokes EditGroupPropertiesActions built with this
                            // fragment and code 1.
                            IconButton(onClick = { EditGroupPropertiesActions(this@EditGroupConversationPropertiesFragment, 1).invoke() }) {
                                // The icon's content description is the translated edit label,
                                // fetched from the component tied to the current context.
                                Icon(Icons.Filled.Edit, contentDescription = component(LocalContext.current).translator().get(StringKey.EDIT))
                            }
                        }
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            backgroundColor = backgroundColor,
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The group image is shown only while the bar is not fully collapsed, so it drops
                // out of the column once the bar reaches a fraction of 1f.
                if (!isCollapsed.value) {
                    GlideImage(
                        model = image,
                        contentDescription = groupName.value,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The participants section is padded 16dp on every side inside the scrolling
                // column.
                renderParticipants(Modifier.padding(16.dp))
            }
        }
    }

    @Composable
    fun renderParticipants(
        modifier: Modifier,
    ) {
        // A null list means the whole participants section, including the add row, is not drawn at
        // all.
        val participants by viewModel.participants.collectAsState()

        // Copied into a local val because a delegated property cannot be smart cast, and the null
        // check must hold for the code below.
        val value = participants
        if (value != null) {
            Column(modifier = modifier) {
                val translator = component(LocalContext.current).translator()
                // The count picks the translation key. A size of 1 uses the single-participant
                // string, while 0 or 3 use the multiple-participants string.
                val size = participants?.size ?: 0
                // Each "%d" in the chosen string is replaced with the count and the result is
                // uppercased; Kotlin's uppercase() is locale-invariant. For example, with 3
                // participants every "%d" becomes "3".
                val title = (
                    if (size != 1) translator.get(StringKey.MESSAGING_MULTIPLE_PARTICIPANTS)
                    else translator.get(StringKey.MESSAGING_SINGLE_PARTICIPANT)
                    ).replace("%d", size.toString()).uppercase()
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption,
                )
                // The clip and the background share one 8dp shape, so the add row and list items
                // are cut to the same rounded corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colors.background, RoundedCornerShape(8.dp))
                ) {
                    // The add row and the divider below it exist only when the group can be
                    // edited.
                    if (viewModel.canEdit) {
                        Row(
                            modifier = Modifier
                                .background(MaterialTheme.colors.surface)
                                .fillMaxWidth()
                                .clickable { EditGroupPropertiesActions(this@EditGroupConversationPropertiesFragment, 3).invoke() },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AppIcon(IconName.PLUS, null, Modifier.size(16.dp), MaterialTheme.colors.primary)
                            Text(
                                text = component(LocalContext.current).translator()
                                    .get(StringKey.MESSAGING_ADD_PARTICIPANTS_TITLE),
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                                color = MaterialTheme.colors.primary,
                                style = MaterialTheme.typography.button,
                            )
                        }
                        Divider()
                    }
                    // remaining is true for every participant except the last. For example, three
                    // participants give true, true, false.
                    value.forEachIndexed { index, it ->
                        renderParticipant(
                            profile = it,
                            remaining = (index < (value.size - 1)),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun renderParticipant(
        profile: Profile,
        remaining: Boolean,
    ) {
        // A new ProfileContext2 is built on each composition of this item, from the profile and
        // the view model's profile store.
        val profileContext = ProfileContext2(
            profile,
            viewModel.profileStore,
        )
        // The list item style is built for the view model's target language id.
        val style = profileContext.listItem(
            targetLanguageId = viewModel.targetLanguageId(),
        )

        // In edit mode any change of the item's check state removes this profile from the view
        // model; the lambda ignores the new value. Otherwise a read-only item is drawn.
        if (viewModel.canEdit) {
            style.EditableItem(
                remaining = remaining,
                onCheckedChanged = { viewModel.removeParticipant(profile) },
            )
        } else {
            style.Item(remaining = remaining)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // The view model is stored before setContent, so the render methods never see viewModel
        // unassigned.
        lifecycleScope.launch {
            viewModel = groupPropertiesViewModel()
            root.setContent {
                renderHeader()
            }
        }

        // Returned at once, so the view stays empty until the coroutine above has set its content.
        return root
    }

    /**
     * The fragment's own teardown runs before releasing. The isInitialized guard avoids an exception when the fragment
     * ends before viewModel was ever assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.release()
        }
    }

}
