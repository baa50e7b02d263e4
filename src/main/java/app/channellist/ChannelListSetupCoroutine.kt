/*
 * Resolves the fragment's navigation variables and root context, then, if the fragment is still
 * added, gets or creates its ChannelListViewModel through a DestinationViewModelFactory, hands it
 * to the fragment and the grid binding, and runs the load step. ChannelListSetupCoroutine wraps
 * this as a suspend block for the fragment to launch.
 */
package app.channellist

import app.article.DestinationViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import app.main.getComponents
import app.ui.binding.GridScreenBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.index.channellist.ChannelListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun setupChannelList(fragment: ChannelListFragment, binding: GridScreenBinding) {
    // Throws IllegalStateException when the fragment has no navDestinationVariables argument, so
    // setup needs that argument to be set.
    val variables =
        checkNotNull(fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val rootContext =
        (fragment.context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() }
            ?: error("Could not get root context"))
    // A fragment that is no longer added gets no view model and no load step.
    if (fragment.isAdded) {
        val repo = ViewModelProvider(
            fragment.viewModelStore,
            DestinationViewModelFactory(variables, rootContext, 5),
            fragment.defaultViewModelCreationExtras
        )
        val clz = ChannelListViewModel::class
        val viewModel = repo[clz]
        fragment.viewModel = viewModel
        binding.setGridModel(viewModel)
        // The binding work waits until the fragment is started.
        fragment.whenStarted { ChannelListLoadCoroutine(fragment, binding, null).invokeSuspend(Unit) }
    }
}

/** The setup as the coroutine block that ChannelListFragment launches. */
internal class ChannelListSetupCoroutine(
    private val fragment: ChannelListFragment,
    private val binding: GridScreenBinding,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { setupChannelList(fragment, binding) }
}
