package articledetail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.articledetail.ArticleDetailSetup
import app.articledetail.ArticleDetailViewModel
import app.main.getComponents
import app.network.g0_2
import app.ui.binding.ArticleWebBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the article detail screen: reads the destination (from the saved state first, then the
 * arguments), waits for the root context, creates the detail view model through the destination
 * factory, binds it, and launches the screen's setup (nav bar, full screen, read state).
 */
class ArticleDetailLoader(
    private val fragment: ArticleDetailFragment,
    private val savedInstance: Bundle?,
    private val binding: ArticleWebBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Missing arguments, or a fragment with no context, throw IllegalStateException.
        val variables = savedInstance?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            ?: fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            ?: error("Required value was null.")
        fragment.navDestinationVariables = variables
        fragment.savedState = savedInstance
        val rootContext = fragment.context?.applicationContext
            ?.let { it.getComponents().serviceConfig.loadRootContext() }
            ?: error("Required value was null.")
        // The fragment may have been removed while waiting: nothing is bound then.
        if (!fragment.isAdded) return

        val provider = ViewModelProvider(
            fragment.viewModelStore,
            DestinationViewModelFactory(variables, rootContext, 26),
            fragment.defaultViewModelCreationExtras
        )
        val viewModel = provider[ArticleDetailViewModel::class.java]
        fragment.viewModel = viewModel
        binding.setViewModel(viewModel)
        // Runs after viewModel is assigned, because the setup reads fragment.viewModel.
        g0_2.r(fragment, ArticleDetailSetup(fragment, null))
    }
}
