/*
 * Prepares a settings fragment: reads its navigation variables, loads the root context from the
 * application components, builds a SettingsViewModel from both, binds it, then runs
 * FragmentInitCoroutine once the fragment is started.
 */
package app.settings2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import app.main.getComponents
import app.ui.binding.CoordinatorBinding2
import app.article.DestinationViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.SettingsFragment

class SettingsFormFragmentLoader(val fragment: SettingsFragment, val binding: CoordinatorBinding2) {
    suspend operator fun invoke(): Unit = with(fragment) {
    // A missing navDestinationVariables argument throws IllegalStateException here, as does a null
    // root context below.
    val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val appContext = context?.applicationContext
    val root = if (appContext != null) {
        val components = appContext.getComponents()
        val serviceConfig = components.serviceConfig
        serviceConfig.loadRootContext()
    } else {
        null
    }
    checkNotNull(root)
    // If the fragment is no longer added by this point, no view model is created or bound.
    if (!isAdded) return

    // Create the SettingsViewModel for this fragment
    viewModel = ViewModelProvider(
        this,
        DestinationViewModelFactory(variables, root, 22),
    )[SettingsViewModel::class]

    binding.model = viewModel

    whenStarted(FragmentInitCoroutine(this))
}
}
