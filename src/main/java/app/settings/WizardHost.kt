package app.settings

import android.view.View
import app.channel.ActionDispatcher
import app.search2.RootContext

/**
 * The account table of the app settings (BasicTableFragment's NavigationItemType ordinal 7, built
 * by DispatchingInvoker kind 9): its PIN-reset and login/logout rows call the two buttons below,
 * which act through ActionDispatcher kinds 6 and 5.
 */
class WizardHost(title: String?, context: RootContext) : SettingsTable(title, context) {
    fun onLogoutButtonClicked(view: View) {
        ActionDispatcher(1, this, WizardHost::class.java, "onLogoutButtonClicked", "onLogoutButtonClicked(Landroid/view/View;)V", 0, 5).invoke(view)
    }

    fun onResetLocalPinButtonClicked(view: View) {
        ActionDispatcher(1, this, WizardHost::class.java, "onResetLocalPinButtonClicked", "onResetLocalPinButtonClicked(Landroid/view/View;)V", 0, 6).invoke(view)
    }
}
