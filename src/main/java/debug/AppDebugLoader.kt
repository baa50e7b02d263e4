package debug

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.debug.DebugViewModel
import app.main.getComponents
import binding.AppDebugBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.appdebug.AppDebugFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up the app debug screen once its view exists: makes the debug view model through
 * DestinationViewModelFactory (kind 25) for the destination's arguments and binds it.
 */
class AppDebugLoader(
    val fragment: AppDebugFragment,
    val binding: AppDebugBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val args = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            ?: error("Required value was null.")
        val context = fragment.context?.applicationContext?.let {
            getComponents(it).serviceConfig.loadRootContext()
        } ?: error("Required value was null.")
        // The fragment may have been removed while the root context loaded.
        if (fragment.isAdded) {
            val factory = DestinationViewModelFactory(args, context, 25)
            val vm = ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
                .get(DebugViewModel::class.java)
            fragment.viewModel = vm
            binding.setViewModel(vm)
        }
    }
}
