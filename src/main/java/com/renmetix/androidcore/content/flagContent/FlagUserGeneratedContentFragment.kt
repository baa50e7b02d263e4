/*
 * Shows a Compose screen where the user enters a reason for flagging content, backed by a
 * FlagContentViewModel. onCreateView returns an empty ComposeView at once. In a coroutine it
 * builds the view model from the navigation arguments and the root context, and only then sets the
 * content. renderContent draws a top bar whose three slots all come from FlagContentScreen,
 * followed by a scrollable form with a caption row and a text field whose value lives in the view
 * model. Because the view model is assigned asynchronously, onResume checks that it exists before
 * touching it.
 */
package com.renmetix.androidcore.content.flagContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import flagcontent.FlagContentViewModel
import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch
import i18n.StringKey
import app.style.StyleKey as ThemeColor

class FlagUserGeneratedContentFragment : Fragment() {
    lateinit var viewModel: FlagContentViewModel

    @Composable
    fun renderContent(fragment: FlagUserGeneratedContentFragment) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            TopAppBar(
                title = {
                    FlagContentScreen(fragment,AppealContentScreenTopAppBarTypes.TITLE)
                },
                navigationIcon = {
                    FlagContentScreen(fragment,AppealContentScreenTopAppBarTypes.BACK_BUTTON)
                },
                actions = {
                    FlagContentScreen(fragment,AppealContentScreenTopAppBarTypes.GO_TO_STORIES)
                },
                backgroundColor = Color(fragment.viewModel.contentModel.getColorProperty(ThemeColor.BAR_COLOR))
            )

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {

                // SpaceEvenly splits the free width around the two captions: the reason title,
                // upper-cased, and the label saying a reason is required.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Text(
                        text = LocalContext.current.getComponents().searchEngine.translateKey(StringKey.FLAG_CONTENT_REASON_TITLE).uppercase(),
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.caption
                    )
                    Text(
                        text = LocalContext.current.getComponents().searchEngine.translateKey(StringKey.FLAG_CONTENT_REASON_REQUIRED_TITLE),
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.caption
                    )
                }

                // Delegating to the view model's state means edits made through updateTextField
                // recompose this column with the new text; the field holds no text of its own.
                val textState by fragment.viewModel.textState

                OutlinedTextField(
                    value = textState,
                    onValueChange = fragment.viewModel::updateTextField,
                    modifier = Modifier
                        .defaultMinSize(minHeight = 200.dp)
                        .fillMaxWidth(),
                    placeholder = {
                        Text(text = LocalContext.current.getComponents().searchEngine.translateKey(StringKey.FLAG_CONTENT_REASON_PLACEHOLDER))
                    },
                    shape = RoundedCornerShape(4.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = MaterialTheme.colors.onSurface,
                        backgroundColor = MaterialTheme.colors.surface
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val container: ComposeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, so the composition
        // ends with the fragment's view.
        container.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        lifecycleScope.launch {
            // The view model comes from the destination's factory (variant 3) before the content
            // first reads it.
            val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val rootContext = checkNotNull(requireContext().applicationContext.getComponents().serviceConfig.loadRootContext())
            // ViewModelProvider calls the factory only when the store has no FlagContentViewModel
            // yet; later calls on the same store return the existing instance.
            viewModel = ViewModelProvider(viewModelStore, DestinationViewModelFactory(variables, rootContext, 3), defaultViewModelCreationExtras)[FlagContentViewModel::class.java]
            container.setContent { renderContent(this@FlagUserGeneratedContentFragment) }
        }
        return container
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before the coroutine assigns viewModel; this check keeps it from
        // throwing on an uninitialized lateinit.
        if (this::viewModel.isInitialized) {
            viewModel.hasPendingView = false
        }
    }
}
