/*
 * Restores a messenger fragment's navigation variables, creates and binds its conversation list
 * view model, then runs the observer setup once the fragment is started. Nothing after the checks
 * runs unless the fragment is added.
 */
package app.conversations

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.search2.RootContext
import app.ui.binding.ViewModelBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.messenger.MessengerFragment

suspend fun MessengerInitCoroutine(
  fragment: MessengerFragment,
  savedInstanceState: Bundle?,
  dataSource: ViewModelBinding
): Unit {
  // A saved state, when present, takes precedence over the fragment's arguments.
  val args: Bundle? = savedInstanceState ?: fragment.arguments
  fragment.navVariables = checkNotNull(args?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
  val context: Context? = fragment.context
  val global: RootContext? = context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() }
  // Throws IllegalStateException when there is no context or no root context, before any view
  // model is built.
  checkNotNull(global)
  if(fragment.isAdded) {
    fragment.viewModel = ViewModelProvider(fragment.viewModelStore,
        DestinationViewModelFactory(fragment.navVariables!!, global, 10), fragment.defaultViewModelCreationExtras).get(ConversationListViewModel::class)
    dataSource.init(model = fragment.viewModel)
    fragment.whenStarted {
      MessengerSetupCoroutine(fragment, dataSource, global)
    }
  }
}
