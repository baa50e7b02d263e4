/*
 * Builds the table screen's view model from the fragment's arguments and the application's root
 * context, binds it, and once the view is started publishes the table and reloads it whenever the
 * profile's events report true. If the arguments or the context are missing, checkNotNull throws
 * before anything is bound.
 */
package app.settings2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.withStarted
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import app.main.getComponents
import app.ui.binding.TableBinding
import quiz.LoginViewModelArgs

internal class BasicTableSetup(
  val fragment: BasicTableFragment,
  val binding: TableBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment) {
  val navVars =
    checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
  val settings = checkNotNull(
    context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() }
  )
  val fragmentArgs = checkNotNull(arguments?.getParcelable<BasicTableParcelable>("BASIC_TABLE_PARCELABLE"))
  if (isAdded) {
    val basicTableParams = LoginViewModelArgs(navVars,settings,
      fragmentArgs)
    viewModel = ViewModelProvider(this, basicTableParams).get()
    binding.tableModel = viewModel
    // Failures while waiting for the STARTED state are ignored
    try {
      // Suspends until the view lifecycle reaches STARTED, so the observer is registered against a
      // live view owner; a null profile leaves no observer.
      viewLifecycleOwner.withStarted {
        viewModel.publishTable()
        with (viewModel.profile?.events) op@ {

          this@op?.observe(viewLifecycleOwner) { if (it == true) binding.tableModel?.reloadData() }

        }
      }
    } catch (e: Throwable) {
    }
  }
}
}
