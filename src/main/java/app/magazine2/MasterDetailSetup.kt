/*
 * Prepares the list side of a master-detail fragment. It reads the navigation variables from the
 * fragment arguments and loads the root context, and either being absent throws. It then obtains
 * an ArticleListViewModel through DestinationViewModelFactory, sets it on the fragment and the
 * binding, and starts ObserveViewModelCoroutine under whenStarted.
 */
package app.magazine2

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import androidx.lifecycle.whenStarted
import binding.ArticlesListBinding as ViewModelHolder
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment

suspend fun MasterDetailFragment.masterDetailSetup(viewModelHolder: ViewModelHolder) {
  val navVariables = arguments?.getParcelable<NavDestinationVariables>(
    "navDestinationVariables"
  ) ?: throw IllegalStateException("Required value was null.")

  val appContext: Context = context?.applicationContext ?: throw IllegalStateException("Required value was null.")
  val rootContext = appContext.getComponents().serviceConfig.loadRootContext()
    ?: throw IllegalStateException("Required value was null.")

  // The fragment may have stopped being added while the steps above ran; if so, no view model is
  // built or bound.
  if (!isAdded) {
    return
  }

  val viewModelFactory = DestinationViewModelFactory(navVariables, rootContext)
  // The provider returns any ArticleListViewModel already held in this fragment's store, so the
  // factory is used only on first creation.
  val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)

  val viewModel: ArticleListViewModel = viewModelProvider[ArticleListViewModel::class]
  this.viewModel = viewModel
  viewModelHolder.setViewModel(viewModel)

  val coroutine = ObserveViewModelCoroutine(this, viewModelHolder, null)
  @Suppress("UNCHECKED_CAST")
  whenStarted(coroutine as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
