/*
 * Gets the ticket fragment's view model from the fragment's own ViewModelStore and binds it to the
 * given binding. It first reads the navigation arguments and the root context. If either is
 * missing, it throws an IllegalStateException. While the fragment is not added, it creates and
 * binds nothing.
 */
package app.ticket

import app.article.DestinationViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.main.components
import app.ui.binding.TicketFragmentBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.ticket.TicketFragment

suspend fun TicketFragment.TicketViewModelInit(viewModelHolder: TicketFragmentBinding) {
    val componentsIsAttached: NavDestinationVariables =
        checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val rootContext =
        checkNotNull(context?.applicationContext?.components?.serviceConfig?.loadRootContext()) { "Could not get root context" }
    if (isAdded) {
        // The view model is only created while the fragment is attached
        val factory = DestinationViewModelFactory(componentsIsAttached, rootContext, 23)
        val modelClass = TicketEventInfo::class
        // The key follows ViewModelProvider's default-key format, so a plain get of
        // TicketEventInfo on this same store returns the same instance.
        val canonicalName = requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
        viewModelHolder.syncWith(
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)
        )
    }
}
