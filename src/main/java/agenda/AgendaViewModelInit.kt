/*
 * Creates the items page's AgendaChannelViewModel in the page's own ViewModelStore and binds it as
 * presenter, after the same argument and context checks as AgendaArgsLoader. The factory receives
 * the parent screen's AgendaViewModel through viewModelLazy, so this page must sit inside a parent
 * fragment; requireParentFragment throws IllegalStateException otherwise.
 */
package agenda

import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import app.main.getComponents
import app.ui.binding.AgendaItemsListBinding
import kotlinx.coroutines.CoroutineScope

class AgendaViewModelInit(
    val fragment: AgendaItemsFragment,
    val binding: AgendaItemsListBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val args = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: error("Required value was null.")
        val context = fragment.context?.applicationContext?.let {
            getComponents(it).serviceConfig.loadRootContext()
        } ?: error("Required value was null.")
        if (fragment.isAdded) {
            val factory = AgendaViewModelFactory(args, context, fragment.viewModelLazy.value, 0)
            val vmStore = fragment.viewModelStore
            val defaultExtras = fragment.defaultViewModelCreationExtras
            val provider = ViewModelProvider(vmStore, factory, defaultExtras)
            val vmClass = AgendaChannelViewModel::class
            val name = vmClass.qualifiedName ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels")
            // Each page gets its own channel model, keyed by class in its own store, while all
            // pages share the one parent view model.
            val vm = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name",
                AgendaChannelViewModel::class.java)
            binding.setPresenter(vm)
        }
    }
}
