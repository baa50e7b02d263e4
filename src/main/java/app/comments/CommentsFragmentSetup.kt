package app.comments

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.ArticleBindingBase
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.comments.CommentsFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the root context and, once the view is ready, creates the [CommentsViewModel], binds it
 * and starts observing it.
 */
suspend fun CommentsFragment.setupCommentsViewModel(binding: ArticleBindingBase) {
    // This throws IllegalStateException when the arguments lack navDestinationVariables.
    val variables = checkNotNull(
        arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
    )

    // This throws when the fragment has no context or no root context is loaded.
    val rootContext = checkNotNull(
        context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() }
    )

    // Both values are checked even when the view is not ready. In that case nothing is created or
    // observed.
    if (isAdded) {
        // Create the ViewModel
        val factory = DestinationViewModelFactory(variables, rootContext, 2)
        // The store returns the same CommentsViewModel on later calls. The factory is used only on
        // first creation.
        val viewModelProvider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)

        // Attach the ViewModel to the Binder.
        val viewModel = viewModelProvider[CommentsViewModel::class]
        // The view model is set on both the fragment and the binding before observation starts.
        this.viewModel = viewModel
        binding.setArticle(viewModel)

        // Prepare to observe changes to the ViewModel.
        val observer = ObserveViewModelCoroutine(this, binding, null)

        // Kick off the observation.
        repeatOnLifecycle(Lifecycle.State.STARTED, observer as suspend CoroutineScope.() -> Unit)
    }
}
