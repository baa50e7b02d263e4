/*
 * Builds a Compose form for editing a reporter post and hosts it in a fragment. onCreateView
 * returns an empty ComposeView at once. A coroutine then creates the ReporterEditViewModel from
 * the navigation arguments and the root context, marks a view as pending, registers the tag-editor
 * result listener and only then sets the content. That order matters because every composable
 * reads viewModel directly. RenderForm uses the observed draft and the source filter to decide
 * which sections appear, and each section sends edits back through view-model callbacks. The
 * lifecycle callbacks save the draft as JSON and clear the pending flag, each guarded by an
 * isInitialized check.
 */
package com.renmetix.androidcore.content.reporter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.crashlytics.internal.BundleBuilder
import app.navhelper.NavigationHelper
import com.renmetix.tzorg.R
import app.main.getAppComponent as getComponents
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import components.RenderWarning
import app.json3.JsonMaps.valueAtPath as findValue
import app.json3.JsonCodec.moshi as getMoshi
import kotlinx.coroutines.launch
import media.ScMediaItemWidget
import app.reporter.ReporterEditViewModel
import app.reporter.EditPostActions
import app.actions.EditPostViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import app.style.StyleKey as StyleProperty
import i18n.StringKey
import java.util.Locale

class EditPostFragment : Fragment() {
    /**
     * Assigned inside the coroutine started in onCreateView. Any read before that throws
     * UninitializedPropertyAccessException, which is why the lifecycle callbacks check
     * isInitialized first.
     */
    lateinit var viewModel: ReporterEditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the form
        // does not outlive the fragment's view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        lifecycleScope.launch {
            // Throws IllegalStateException inside the coroutine if the fragment was opened without
            // the "navDestinationVariables" argument.
            val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val rootContext = checkNotNull(getComponents(requireContext().applicationContext).rootProvider.rootContext)
            // The provider is scoped to this fragment, so the factory is only used when the
            // fragment's ViewModelStore has no instance of this class yet.
            viewModel = ViewModelProvider(this@EditPostFragment, EditPostViewModelFactory(this@EditPostFragment, variables, rootContext))[ReporterEditViewModel::class.java]

            viewModel.hasPendingView = true
            // The tag editor's result (its done button) becomes the draft's tags.
            parentFragmentManager.setFragmentResultListener("requestTags", this@EditPostFragment) { _, result ->
                viewModel.updateTags(result.getStringArray("tags")!!.toList())
            }

            // Set last, after viewModel is assigned; composing earlier would read the
            // uninitialized lateinit property.
            composeView.setContent { RenderForm() }
        }

        return composeView
    }

    @Composable
    fun RenderForm() {
        // The state holds null until the draft LiveData emits, which is why each section reads the
        // draft with `?.`.
        val localDraft = viewModel.displayedDraft.observeAsState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            RenderTopBar()

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 16.dp)
            ) {
                // This filter's settings map and its allowImages and allowVideo flags decide which
                // editors are shown below.
                val limit = viewModel.sourceFilter

                // HTML content warning
                if (viewModel.editConfig.contentType == "html") {
                    // Warning colors come from the view model's style as packed color values
                    // wrapped in Color.
                    RenderWarning(
                        warningText = getComponents(LocalContext.current).searchEngine.translateKey(
                            StringKey.SOCIAL_WALL_EDIT_HTML_CONTENT_WARNING
                        ),
                        backgroundColor = Color(
                            viewModel.style.getColorProperty(StyleProperty.WARNING_COLOR)
                        ),
                        textColor = Color(
                            viewModel.style.getColorProperty(StyleProperty.WARNING_TEXT_COLOR)
                        ),
                        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp)
                    )
                }

                // Title editor
                val editTitle = limit.settings?.let {
                    // With a null settings map the elvis fallback hides the title editor (false),
                    // while the content editor below falls back to shown (true).
                    findValue("userCanSetTitle", it, true).valueAs(Boolean::class.java, true)
                } ?: false

                if (editTitle) {
                    RenderTitleField(
                        title = localDraft.value?.title,
                        updateTitle = viewModel::updateTitle,
                        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp)
                    )
                }

                // Content editor
                val editContent = limit.settings?.let {
                    findValue("userCanSetContent", it, true).valueAs(Boolean::class.java, true)
                } ?: true

                if (editContent) {
                    RenderContentEditor(
                        Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp)
                    )
                }

                // Media items
                if (limit.allowImages || limit.allowVideo) {
                    // The media widget needs both permission for at least one media type and a
                    // non-null media list on the draft. Its callbacks send adds, deletes and edits
                    // to the view model.
                    localDraft.value?.media?.let {
                        ScMediaItemWidget(
                            it,
                            viewModel.mediaHandler,
                            viewModel::onAddImages,
                            viewModel::onAddVideo,
                            viewModel::onDeleteMediaItem,
                            { mediaItem: MediaItem -> viewModel.editMediaItem(mediaItem) },
                            Modifier.padding(top = 16.dp),
                            limit.allowImages,
                            limit.allowVideo
                        )
                    }
                }

                // Location editor
                RenderLocation(
                    localDraft.value?.sources?.firstOrNull(),
                    { source -> viewModel.selectSource(source) },
                    Modifier.padding(start = 8.dp, top = 24.dp, end = 8.dp)
                )

                // Tags editor
                RenderTags(localDraft.value?.tags, Modifier.padding(start = 8.dp, top = 24.dp, end = 8.dp))
            }
        }
    }

    /** The draft's tags; a tap opens the tag editor with them (the result comes back as "requestTags"). */
    @Composable
    fun RenderTags(tags: List<String>?, modifier: Modifier) {
        val label = stringResource(R.string.post_tags)
        Column(modifier = modifier.fillMaxWidth().clickable {
            // Passes an empty list rather than null, so the tag editor always receives a tags
            // value.
            NavigationHelper.navigate(findNavController(), R.id.to_editPostTagsFragment,
                BundleBuilder.build(viewModel.host, mapOf("title" to label, "tags" to tags.orEmpty())))
        }) {
            Text(
                text = label.uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )
            // For example, ["news", "sport"] is shown as "news, sport", and null or empty tags
            // show an empty line.
            Text(text = tags.orEmpty().joinToString(", "), modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colors.onBackground)
        }
    }

    /**
     * The field shows only the title the caller passes in. Typed text therefore appears only once
     * updateTitle has changed the observed draft and recomposition supplies the new value.
     */
    @Composable
    fun RenderTitleField(
        title: String?,
        updateTitle: (String)->Unit,
        modifier: Modifier
    ) {
        Column(modifier = modifier) {
            Text(
                text = getComponents(LocalContext.current).searchEngine
                    .translateKey(StringKey.SOCIAL_WALL_TITLE_TITLE).uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )

            // TextField.
            TextField(
                value = title ?: "",
                onValueChange = updateTitle,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Icon(Icons.Default.Edit, contentDescription = null) },
                shape = RoundedCornerShape(4),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.primary,
                    textColor = MaterialTheme.colors.onPrimary
                )
            )
        }
    }

    /**
     * The mention dropdown is driven entirely by the view model. Both onExpandedChange and
     * onDismissRequest do nothing, so taps outside or on the field neither open nor close it; only
     * showMentions does.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RenderContentEditor(
        modifier: Modifier
    )
    {
        val showMentions = viewModel.showMentions.observeAsState()

        val mentionSuggestions = viewModel.mentionSuggestions.observeAsState()

        Column(modifier = modifier) {
            Text(
                text = getComponents(LocalContext.current).searchEngine
                    .translateKey(StringKey.SOCIAL_WALL_CONTENT_TITLE).uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )

            ExposedDropdownMenuBox(
                expanded = showMentions.value ?: false,
                onExpandedChange = {},
                modifier = Modifier.fillMaxWidth()
            ) {
                TextField(
                    value = viewModel.state.readonlyInputText.observeAsState(viewModel.content).value,
                    onValueChange = viewModel::updateContent,
                    modifier = Modifier.fillMaxWidth()
                )

                ExposedDropdownMenu(
                    expanded = showMentions.value ?: false,
                    onDismissRequest = {}
                ) {
                    // Each suggestion string becomes one menu item. A null suggestion list shows
                    // an empty menu.
                    mentionSuggestions.value?.forEach { suggestion ->
                        DropdownMenuItem(onClick = { viewModel.onMentionSelected(suggestion) }) {
                            Text(text = suggestion)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun RenderTopBar() {
        // A value of true means the page is busy. Null or false both show the submit button below.
        val pageState =  viewModel.pageStateLive.observeAsState()

        // The bar color is taken from the toolbar style, separate from the style used for the
        // warning banner.
        val barColor = Color(viewModel.toolbarStyle.getColorProperty(StyleProperty.BAR_COLOR))

        TopAppBar(
            title = { Text(text = viewModel.pageTitle) },
            navigationIcon = {
                IconButton(onClick = { viewModel.cancel() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (pageState.value == true) {
                    // While busy, the spinner replaces the check button, so the submit action
                    // cannot be tapped again until pageStateLive changes.
                    CircularProgressIndicator()
                } else {
                    // Each tap builds a fresh EditPostActions for this fragment and invokes it
                    // immediately.
                    IconButton(onClick = { EditPostActions(this@EditPostFragment, 2)() }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
            },
            backgroundColor = barColor
        )
    }

    /**
     * The text field shows the caller's current source read-only. Picking an entry only calls
     * onSelect, and the shown name changes when the caller passes a different defaultSource on
     * recomposition.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RenderLocation(
        defaultSource: Source?,
        onSelect: (Source?) -> Unit,
        modifier: Modifier
    ) {
        val context = LocalContext.current

        getComponents(context).searchEngine.translateKey(StringKey.SOCIAL_WALL_LOCATION_TITLE)

        // Empty until loadLocations returns, so opening the menu before then lists nothing.
        var locations by remember { mutableStateOf(emptyList<Source>()) }

        var expanded by remember { mutableStateOf(false) }

        // Loads the selectable locations once.
        LaunchedEffect(true) {
            // The constant key means a later change of defaultSource does not reload the list; it
            // loads again only if this composable leaves the composition and re-enters it.
            locations = viewModel.loadLocations(defaultSource)
        }

        Column(modifier = modifier) {
            Text(
                text = getComponents(LocalContext.current).searchEngine
                    .translateKey(StringKey.SOCIAL_WALL_LOCATION_TITLE).uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )

            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded },
                modifier = Modifier.fillMaxWidth()
            ) {
                TextField(
                    value = defaultSource?.name ?: "",
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier.fillMaxWidth()
                )

                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // The menu is closed before onSelect runs, so the menu does not stay open
                    // while the selection is handled.
                    locations.forEach { location ->
                        DropdownMenuItem(onClick = {
                            expanded = false
                            onSelect(location)
                        }) {
                            Text(text = location.name)
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Before the setup coroutine has run there is no view model, and so nothing to save.
        if (!::viewModel.isInitialized) return
        // A null draft stores nothing. Otherwise the draft is turned into a JSON string with the
        // Moshi adapter and kept under "localDraftState" in the view model's saved state.
        viewModel.draftLiveData.value?.let { draft ->
            viewModel.savedState["localDraftState"] = getMoshi()
                .adapter(EditPostViewModel.ReporterLocalDraft::class.java)
                .toJson(draft)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view model is only assigned once the setup coroutine has run.
        if (::viewModel.isInitialized) {
            viewModel.hasPendingView = false
        }
    }
}
