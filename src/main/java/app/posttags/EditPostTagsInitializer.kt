/*
 * Wires a PostTagsViewModel into an EditPostTagsFragment. It reads the navigation variables from
 * the fragment arguments and loads the root context from the app components. It then builds the
 * view model through a factory scoped to the fragment's store, gives it to the fragment and
 * binding, and starts observation.
 */
package app.posttags

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.GridScreenBinding2
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsFragment
import app.network.g0_2

class EditPostTagsInitializer(
    private val fragment: EditPostTagsFragment,
    private val viewModelSink: GridScreenBinding2
) {

    suspend fun initialize() {
        // checkNotNull throws IllegalStateException when the arguments lack these variables.
        val navArgs = checkNotNull(
            fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
        )
        val rootContext = fragment.context?.applicationContext?.let {
            it.getComponents().serviceConfig.loadRootContext()
        } ?: error("Could not get root context")
        // This check comes after the context load, so a fragment that was detached in the meantime
        // gets no view model.
        if (!fragment.isAdded) {
            return
        }
        val factory = DestinationViewModelFactory(
            navArgs,
            rootContext,
            20
        )
        val provider = ViewModelProvider(
            fragment.viewModelStore,
            factory,
            fragment.defaultViewModelCreationExtras
        )
        val viewModel = provider[PostTagsViewModel::class]
        fragment.viewModel = viewModel
        viewModelSink.setViewModel(viewModel)
        g0_2.r(fragment, observeEditPostTags(fragment, viewModelSink))
    }

}
