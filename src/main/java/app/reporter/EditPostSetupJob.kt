/*
 * Prepares an edit-post fragment: creates its ReporterEditViewModel from the navigation arguments
 * and root context, shows the permissions callback in the compose view, then reports the start to
 * the host's lifecycle handler.
 */
package app.reporter

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.withStateAtLeast
import app.actions.EditPostViewModelFactory
import app.main.getComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.reporter.EditPostFragment

internal suspend fun EditPostSetupJob(fragment: EditPostFragment, composeView: ComposeView) {
    val navDestinationVariables = checkNotNull(fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

    val context = fragment.context
    val applicationContext = context?.applicationContext

    // A missing context or component chain at any step ends in this exception.
    val rootContext = applicationContext?.getComponents()?.rootProvider?.rootContext
        ?: throw IllegalStateException("Could not get root context")
    if (fragment.isAdded) {
        val mFactory = EditPostViewModelFactory(fragment, navDestinationVariables, rootContext)
        fragment.viewModel = ViewModelProvider(
            fragment.viewModelStore,
            mFactory,
            fragment.defaultViewModelCreationExtras
        )[ReporterEditViewModel::class.java]

        composeView.setContent {
            WallPermissionsCallback(rootContext, fragment)
        }
    }
    // Runs once the fragment is at least STARTED; it reads fragment.viewModel, which is set above
    // only if the fragment was added.
    fragment.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
        fragment.viewModel.host.getLifecycleHandler().onStarted()
    }
}
