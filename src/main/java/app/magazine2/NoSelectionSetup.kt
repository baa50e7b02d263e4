/*
 * Puts a DecorationItem built from the app's root context into the card binding of a no-selection
 * detail fragment.
 */
package app.magazine2

import android.content.Context
import decoration.DecorationItem
import app.main.getComponents
import app.ui.binding.BaseCardBinding
import com.renmetix.androidcore.content.masterdetail.MasterDetailNoSelectionFragment

suspend fun MasterDetailNoSelectionFragment.noSelectionSetup(detailHolder: BaseCardBinding) {
  // Throws while the fragment has no context, for example when it is not attached.
  val appContext: Context = context?.applicationContext ?: throw IllegalStateException("Required value was null.")
  val rootContext = appContext.getComponents().serviceConfig.loadRootContext()
    ?: throw IllegalStateException("Required value was null.")

  detailHolder.setItem(DecorationItem(rootContext))
}
