package app.channellist

import app.article.DestinationViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.main.getComponents
import app.network.collectWhileStarted
import app.ui.binding.GridScreenBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.index.channellist.ChannelListFragment

internal suspend fun setupChannelList(fragment: ChannelListFragment, binding: GridScreenBinding) {
    // Throws IllegalStateException when the fragment has no arguments or they lack
    // "navDestinationVariables".
    val variables =
        checkNotNull(fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val rootContext =
        (fragment.context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() }
            ?: error("Could not get root context"))
    // Nothing is created or bound unless the fragment is attached.
    if (fragment.isAdded) {
        val repo = ViewModelProvider(
            fragment.viewModelStore,
            DestinationViewModelFactory(variables, rootContext, 5),
            fragment.defaultViewModelCreationExtras
        )
        val clz = ChannelListViewModel::class
        val viewModel = repo[clz]
        fragment.channelListViewModel = viewModel
        binding.model = viewModel
        // The binding work is handed to collectWhileStarted with the fragment as its owner.
        collectWhileStarted(fragment) { bindViewModel(fragment, binding) }
    }
}
