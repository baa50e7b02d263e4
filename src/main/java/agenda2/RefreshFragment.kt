/*
 * Shows events as a pull-to-refresh list grouped into sections, hosted in a fragment. onCreateView
 * returns an empty ComposeView at once. A coroutine then loads the root context and builds the
 * view model from the navigation arguments and the parent fragment's view model. Only after that
 * does it set the Compose content. RefreshContent turns the view model's LiveData into either an
 * empty view or a list with one SectionHeader per section.
 */
package agenda2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import app.main.getComponents
import agenda.AgendaViewModel as HostViewModel
import agenda.AgendaViewModelFactory as ViewModelFactory
import app.style.StyleResolver as SectionStyle
import app.style.composeTextStyle
import app.style.StyleKey as ColorKey
import app.style.IconSource as IconType
import icons.StyledIcon as AppIcon
import app.ui.EmptyView
import app.agenda.AgendaItem
import app.agenda.AgendaHeaderCell
import app.search2.ChildContext
import kotlinx.coroutines.launch

class RefreshFragment : Fragment() {

    /**
     * Assigned only inside the coroutine in onCreateView. RefreshContent reads it, so the content
     * must not be set before this assignment.
     */
    lateinit var viewModel: AgendaViewModel
    /**
     * Scoped to the parent fragment, so this fragment must be nested in one.
     */
    private val hostViewModel: HostViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed, not
            // merely until the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // Runs in the fragment's lifecycleScope, so destroying the fragment cancels a root-context
        // load that is still running.
        lifecycleScope.launch {
            // Throws IllegalStateException if the argument is missing.
            val navDestinationVariables: NavDestinationVariables =
                checkNotNull(arguments?.getParcelable("navDestinationVariables"))
            // Fails if the fragment has no context, or if loading yields null.
            val rootContext = context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() }
                ?: error("Could not get root context")
            // The fragment may have been detached while the root context was loading.
            if (isAdded) {
                // The provider is keyed on this fragment, so a later lookup returns the same view
                // model for as long as the fragment's store lives.
                viewModel = ViewModelProvider(
                    this@RefreshFragment,
                    ViewModelFactory(navDestinationVariables, rootContext, hostViewModel, 1)
                )[AgendaViewModel::class.java]
                view.setContent { RefreshContent() }
            }
        }

        return view
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RefreshContent() {
        // Each state is null until its LiveData emits for the first time.
        val events by viewModel.events.observeAsState()
        val pastEvents by viewModel.pastEvents.observeAsState()
        val expanded by viewModel.expanded.observeAsState()
        val refreshing by viewModel.refreshing.observeAsState()

        // A null refresh flag counts as not refreshing. Pulling the list calls viewModel.refresh,
        // and the indicator keeps spinning until the view model reports that refreshing has ended.
        val pullRefreshState = rememberPullRefreshState(refreshing ?: false, { viewModel.refresh() })

        // The interop connection lets the pull gesture share nested scrolling with a view-based
        // scrolling parent.
        Box(
            Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .pullRefresh(pullRefreshState)
        ) {
            // The empty view shows only when both maps are null or empty; one non-empty map is
            // enough for the list.
            if (events.isNullOrEmpty() && pastEvents.isNullOrEmpty()) {
                EmptyView(viewModel.state.getEmptyIllustration(), viewModel.state.emptyMessage, viewModel.state)
            }
            else {
                LazyColumn(state = rememberLazyListState()) {
                    // Current sections come first, then past ones. Set union keeps that order, and
                    // a section present in both shows only once, with the events of both under it.
                    val sections = events.orEmpty().keys + pastEvents.orEmpty().keys
                    // For example, with events {A, B} and past events {B, C}, the list shows A, B,
                    // C. Under B come the current B events first, then the past ones.
                    sections.forEach { section ->
                        val sectionEvents = events.orEmpty()[section].orEmpty() + pastEvents.orEmpty()[section].orEmpty()
                        // A dated section is named by its date, as the agenda's date headers name it;
                        // the section of the events without a start date by the view model's title.
                        val title = AgendaHeaderCell(sectionEvents.first().dates.startDate, viewModel.state, sectionEvents.first(), null).title ?: viewModel.title
                        // Only the header whose section equals the view model's expanded value
                        // shows the turned arrow.
                        item { SectionHeader(expanded == section, title, viewModel.state, Modifier) }
                        items(sectionEvents) {
                            @Suppress("UNCHECKED_CAST")
                            AgendaItem(it, null, viewModel.state, viewModel.clickHandler as ((View, ChildContext) -> Unit)?).Content()
                        }
                    }
                }
            }
            // Declared after the list, so it draws on top of it, centred at the top of the Box.
            PullRefreshIndicator(
                refreshing ?: false,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = Color(viewModel.state.getColorProperty(ColorKey.THEME_COLOR))
            )
        }
    }

    /**
     * The style supplies the background, title text style and separator colour.
     */
    @Composable
    fun SectionHeader(expanded: Boolean, title: String, style: SectionStyle, modifier: Modifier) {
        // The arrow points down while the section is expanded.
        val rotation by animateFloatAsState(if (expanded) 90f else 0f)

        Column(
            modifier
                .background(Color(style.getColorProperty(ColorKey.BACKGROUND_COLOR)))
                .semantics { heading() }
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    title.uppercase(),
                    style = composeTextStyle(style.titleTextStyle)
                )
                AppIcon(IconType.DROP_RIGHT_ARROW, null, Modifier.rotate(rotation))
            }
            // Separates each header from the items below it.
            Divider(color = Color(style.getColorProperty(ColorKey.SEPARATOR_COLOR)))
        }
    }

}
