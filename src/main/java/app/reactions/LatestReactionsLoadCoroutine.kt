/*
 * Prepares the latest-reactions screen: reads the navigation variables, builds a
 * LatestReactionsViewModel with the root context, binds it, and then runs LatestReactionsLoader
 * while the fragment is STARTED.
 */
package app.reactions

import app.article.DestinationViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.main.getComponents
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.ui.binding.GridBaseBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.reactions.LatestReactionsFragment

internal suspend fun LatestReactionsFragment.loadLatestReactions(binding: GridBaseBinding) {
    // Missing arguments or a missing parcelable throw IllegalStateException.
    val vars = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val context = context?.applicationContext

    // A null context also makes checkNotNull throw.
    val rootContext = checkNotNull(context?.let { it.getComponents().serviceConfig.loadRootContext() })

    // Nothing is set up once the fragment is detached.
    if (isAdded) {
        val factory = DestinationViewModelFactory(
            vars,
            rootContext,
            19
        )
        val viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[LatestReactionsViewModel::class]
        this.viewModel = viewModel

        binding.setViewModel(viewModel)

        // The loader is cancelled below STARTED and relaunched on each return to it.
        repeatOnLifecycle(Lifecycle.State.STARTED, LatestReactionsLoader(this@loadLatestReactions, null) as suspend CoroutineScope.() -> Unit)
    }
}
