/*
 * Renders a Compose screen for editing a group's name and image, backed by an
 * AddParticipantsViewModel that onCreateView obtains asynchronously. onCreateView returns an empty
 * ComposeView at once. Only after groupPropertiesViewModel() returns inside a lifecycleScope
 * coroutine is the view model stored and the content set, so renderNameImage never runs before
 * viewModel is assigned. The screen reads the name, loading flag and image picker flows from the
 * view model. Typing goes to onNameChanged, while the check button and an image tap each invoke an
 * EditGroupNameImageActions built with this fragment and a code.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.compose.material.Card as SurfaceCard
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import app.style.IconSource
import app.style.loadDrawable
import app.conversation2.AddParticipantsViewModel
import app.conversation2.groupPropertiesViewModel
import app.conversation2.EditGroupNameImageActions
import kotlinx.coroutines.launch
import app.style.StyleKey as ThemeColor
import composables.LoadingIndicator

class EditGroupConversationNameImageFragment : Fragment() {
    /**
     * Assigned inside the coroutine started by onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddParticipantsViewModel

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun renderNameImage() {
        // Kept as a State rather than delegated, so it is read through .value below; the name may
        // be null.
        val groupName = viewModel.name.collectAsState()
        val imageUrl by viewModel.imagePicker().imageUrl.collectAsState()
        val selectedImage by viewModel.imagePicker().selectedImage.collectAsState()
        // A freshly picked image wins over the one already stored for the group
        val image = remember(imageUrl, selectedImage) {
            selectedImage?.toString() ?: imageUrl
        }
        // The loading flag is compared with true below, so a null value counts as not loading.
        val isLoading = viewModel.isLoading.collectAsState()
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            // The bar title is the activity's title, shown as an empty string when the activity
            // has none.
            TopAppBar(
                title = {
                    Text(text = requireActivity().title?.toString().orEmpty())
                },
                navigationIcon = {
                    IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = { EditGroupNameImageActions(this@EditGroupConversationNameImageFragment, 1).invoke() },
                        enabled = isLoading.value != true && !groupName.value.isNullOrBlank()
                    ) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                },
                backgroundColor = Color(viewModel.theme.color(ThemeColor.BAR_COLOR)),
            )
            // A Box is used so the loading indicator drawn after the scrolling column sits on top
            // of it.
            Box(modifier = Modifier.padding(top = 2.dp).fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    SurfaceCard(
                        Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp),
                        RoundedCornerShape(8.dp),
                        MaterialTheme.colors.surface,
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            // Tapping the image asks the view model to pick a new one. What is
                            // shown follows the remembered image above; without one, the add-image icon.
                            GlideImage(
                                model = image,
                                contentDescription = null,
                                modifier = Modifier.clickable { EditGroupNameImageActions(this@EditGroupConversationNameImageFragment, 2).invoke() },
                                failure = placeholder(IconSource.ADD_IMAGE.loadDrawable(requireContext())),
                            )
                            // The field shows whatever the name flow holds, so each keystroke
                            // appears only after onNameChanged is reflected back through
                            // viewModel.name.
                            TextField(
                                value = groupName.value.orEmpty(),
                                onValueChange = { viewModel.onNameChanged(it) },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
                // Drawn last in the Box, so while loading the indicator overlays the card; the
                // check button is disabled at the same time.
                if (isLoading.value == true) {
                    LoadingIndicator(null)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = ComposeView(requireContext()).apply {

            // The composition is disposed when the view tree's lifecycle is destroyed, not merely
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        // The coroutine uses the fragment's lifecycleScope, not the view's. The view model is
        // assigned before setContent, so composition can rely on it.
        lifecycleScope.launch {
            viewModel = groupPropertiesViewModel()
            root.setContent {
                renderNameImage()
            }
        }

        // Returned before the coroutine finishes, so the view may show nothing until the content
        // is set.
        return root
    }
}
