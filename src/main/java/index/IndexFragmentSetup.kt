/*
 * Builds an IndexFragment's view model from its navigation arguments and root context, binds it to
 * the layout, then runs the initializer once the fragment is started; IndexFragmentSetup wraps
 * this setup as a coroutine block.
 */
package index

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.IndexBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.index.IndexFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun IndexFragment.setupFragment(holder: IndexBinding) {
    val destinationVariables =
        checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    // Throws IllegalStateException when the fragment has no context or no root context loads,
    // before any view model is made.
    val rootContext = checkNotNull(
        context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() }
    ) { "Could not get root context" }
    if (isAdded) {
        val factory = DestinationViewModelFactory(destinationVariables, rootContext, 4)
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(IndexViewModel::class)
        holder.setViewModel(viewModel)
        // whenStarted holds the initializer until the fragment's lifecycle is at least STARTED.
        whenStarted { IndexFragmentInitializer(this@setupFragment, null).invokeSuspend(Unit) }
    }
}

/** The setup as the coroutine block that IndexFragment launches. */
internal class IndexFragmentSetup(
    private val fragment: IndexFragment,
    private val holder: IndexBinding,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { fragment.setupFragment(holder) }
}
