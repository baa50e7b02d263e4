/*
 * Attaches a PelveLinViewModel to the fragment and its layout binding. Navigation arguments, the
 * application context and the root context are read first and must all be present. Only while the
 * fragment is added is the view model resolved from the fragment's own store through a destination
 * factory, then set on the fragment and the binding.
 */
package app.pelvelin

import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.ContentBinding
import app.viewmodel.ViewModelResolver
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.likes.PelveLinFragment
import app.network.g0_2

internal suspend fun loadPelveLin(fragment: PelveLinFragment, rootView: ContentBinding) {
    // These lookups run before the isAdded check, so a missing value throws even when nothing
    // would be bound.
    val args = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?: error("Required value was null.")
    val context = fragment.context?.applicationContext ?: error("Required value was null.")
    val sharedPref = getComponents(context).serviceConfig.loadRootContext() ?: error("Required value was null.")
    if (fragment.isAdded) {
        val viewModelFactory = DestinationViewModelFactory(args, sharedPref, 6)
        val storeOwner = fragment.viewModelStore
        val callbacks = fragment.defaultViewModelCreationExtras
        val repository = ViewModelResolver(storeOwner, viewModelFactory, callbacks)
        val modelClass = PelveLinViewModel::class
        val name = modelClass.qualifiedName
        // A class without a qualified name cannot form the store key built below.
        requireNotNull(name) {
            "Local and anonymous classes can not be ViewModels"
        }
        // Same key format as ViewModelProvider's default, so an existing PelveLinViewModel in
        // the store is reused.
        val defaultKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$name"
        val likesViewModel = repository.get(modelClass, defaultKey)
        // The cast throws if the store already holds another type under this key.
        val likesUi = likesViewModel as PelveLinViewModel
        fragment.likesViewModel = likesUi
        rootView.setViewModel(likesUi)
        g0_2.r(fragment, PelveLinCoroutine(fragment))
    }
}
