/*
 * Builds the agenda screen's view model once the fragment has its navigation arguments and a root
 * context. It stores the model on the fragment and its binding, then passes an AgendaSetup for the
 * same fragment to g0_2.r. Missing arguments or a missing context throw IllegalStateException
 * through error(). If the fragment is no longer added, nothing is created.
 */
package agenda

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.agenda.AgendaFragment
import app.main.getComponents
import app.ui.binding.BaseButtonBinding
import kotlinx.coroutines.CoroutineScope
import app.network.g0_2

class AgendaArgsLoader(
    val fragment: AgendaFragment,
    val binding: BaseButtonBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val args = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            ?: error("Required value was null.")
        val context = fragment.context?.applicationContext?.let {
            getComponents(it).serviceConfig.loadRootContext()
        } ?: error("Required value was null.")
        if (fragment.isAdded) {
            val factory = DestinationViewModelFactory(args, context, 24)
            val vmStore = fragment.viewModelStore
            val defaultExtras = fragment.defaultViewModelCreationExtras
            val provider = ViewModelProvider(vmStore, factory, defaultExtras)
            val vmClass = AgendaViewModel::class
            val name = vmClass.qualifiedName ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels")
            // This key is the one ViewModelProvider uses by default for the class, so
            // AgendaItemsFragment's viewModels() on this parent returns this same instance.
            val vm = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", AgendaViewModel::class.java)
            fragment.viewModel = vm
            binding.setPresenter(vm)
            // AgendaSetup reads fragment.viewModel, so it is handed over only after the assignment
            // above.
            g0_2.r(fragment, AgendaSetup(fragment, binding))
        }
    }
}
