package popup

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.ArticleWebBinding2
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.article.detail.popup.ArticleDetailPopupFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the article popup as ArticleDetailLoader starts the article detail: reads the destination
 * from the arguments, waits for the root context, creates the popup's view model through the
 * destination factory (a variant that its create has no case for, which makes a WebViewModel) and
 * binds it.
 */
class WebLoader(
    private val fragment: ArticleDetailPopupFragment,
    private val binding: ArticleWebBinding2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val variables = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            ?: error("Required value was null.")
        val rootContext = fragment.context?.applicationContext
            ?.let { it.getComponents().serviceConfig.loadRootContext() }
            ?: error("Required value was null.")
        // The fragment may have been removed while waiting: nothing is bound then.
        if (!fragment.isAdded) return

        val provider = ViewModelProvider(
            fragment.viewModelStore,
            DestinationViewModelFactory(variables, rootContext, 29),
            fragment.defaultViewModelCreationExtras
        )
        val viewModel = provider[WebViewModel::class.java]
        fragment.viewModel = viewModel
        binding.setViewModel(viewModel)
    }
}
