package app.settings2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import app.main.getComponents
import app.ui.binding.CoordinatorBinding
import app.viewmodels.SettingsViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.SettingsFragment

/**
 * Throws IllegalStateException when the navigation variables or the root are missing. This
 * includes a fragment with no context.
 */
suspend fun SettingsFragment.loadSettingsForm(binding: CoordinatorBinding) {
    val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val appContext = context?.applicationContext
    val root = if (appContext != null) {
        val components = appContext.getComponents()
        val serviceConfig = components.serviceConfig
        serviceConfig.loadRoot()
    } else {
        null
    }
    checkNotNull(root)
    // Loading the root suspends, and the fragment may be detached by then. In that case the
    // ViewModel is not created.
    if (!isAdded) return

    // Create the SettingsViewModel for this fragment
    settingsViewModel = ViewModelProvider(
        this,
        SettingsViewModelFactory(variables, root),
    )[SettingsViewModel::class]

    binding.model = settingsViewModel

    // Suspends until the fragment's lifecycle reaches STARTED.
    whenStarted(FragmentInitCoroutine(this))
}
