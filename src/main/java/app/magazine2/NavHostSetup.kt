/*
 * Binds an ArticleListViewModel to a navbar binding in the same way as the list setup, then works
 * in a block that runs once the lifecycle is started. That block refreshes the view model and
 * observes its articles and count with viewLifecycleOwner. In tablet layout it also keeps a weak
 * reference to the detail NavHostFragment and observes tags and content source. Any failure inside
 * the block is logged, not rethrown.
 */
package app.magazine2

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.chat.ui2.CaptureDispatcher
import app.main.getComponents
import androidx.lifecycle.whenStarted
import app.ui.binding.NavbarBinding
import androidx.navigation.fragment.NavHostFragment
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.tzorg.R
import java.lang.ref.WeakReference

suspend fun MasterDetailFragment.navHostSetup(detailHolder: NavbarBinding) {
  val navVariables = arguments?.getParcelable<NavDestinationVariables>(
    "navDestinationVariables"
  ) ?: throw IllegalStateException("Required value was null.")

  val appContext: Context = context?.applicationContext ?: throw IllegalStateException("Required value was null.")
  val rootContext = appContext.getComponents().serviceConfig.loadRootContext()
    ?: throw IllegalStateException("Required value was null.")

  // Guards against a fragment that is no longer added after the context lookups, leaving it
  // without a view model.
  if (!isAdded) {
    return
  }

  val viewModelFactory = DestinationViewModelFactory(navVariables, rootContext)
  val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)

  val viewModel: ArticleListViewModel = viewModelProvider[ArticleListViewModel::class]
  this.viewModel = viewModel
  detailHolder.setViewModel(viewModel)

  // whenStarted runs the block only while the lifecycle is at least STARTED.
  whenStarted {
    try {
      // The refresh is requested before any observer is attached.
      viewModel.refresh()
      viewModel.articlesFlow.observe(viewLifecycleOwner, UiEventLambda(this@navHostSetup, 0, detailHolder)::invoke)
      viewModel.countFlow.observe(viewLifecycleOwner, UnitResultLambda.MapSinkAlt::invoke)
      if (viewModel.isTabletLayout) {
        // A missing fragment or one of another type makes this cast throw, which ends the block in
        // the catch below.
        val content = childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment
        // The weak reference does not keep the child fragment from being collected.
        selectionRef = WeakReference(content)

        viewModel.tagsFlow.observe(viewLifecycleOwner, UnitResultLambda.ScopeSink::invoke)
        viewModel.contentSource.observe(viewLifecycleOwner, CaptureDispatcher(this@navHostSetup, 11)::invoke)
      }
    } catch (error: Throwable) {
      // Observers attached before a failure stay registered; only the remaining steps are skipped.
      Log.e("MagazineFragment", "Error", error)
    }
  }
}
