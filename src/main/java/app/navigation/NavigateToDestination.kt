package app.navigation

import android.os.Bundle
import android.view.View
import app.search2.ChildContext
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActionRouter.navigateToDestination (ctx: ChildContext, anchorView: View, personalConversation: Boolean = false)
{
    //  Load the collection for the context; without one there is nothing to navigate to.
    val pfConfig = app.appConfig.peopleFinderConfig
    val collection = pfConfig.loadCollectionForContext (ctx) ?: return
    // The collection is flagged initialized before it is parcelled into the arguments.
    collection.initialized = true
    val args = Bundle().apply {
        putParcelable ("navDestinationVariables", NavDestinationVariables (collection.parcelable, params = null))
    }
    // Navigation touches views, so it runs on Main; loading stays on the caller's dispatcher.
    // The new personal conversation screen picks from the same collection (NavigateJob).
    withContext (Dispatchers.Main) {
        if (personalConversation) (NavigateToNewPersonalConversation (anchorView, args, null) as suspend CoroutineScope.() -> Unit).invoke (this)
        else navigateToPeopleFinder (anchorView, args)
    }
}
