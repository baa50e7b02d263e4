package app.version2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.alerts.AlertDialogPresenter
import app.alerts.AlertMenuParams
import app.alerts.AlertParams
import app.media4.DialogAction
import app.network.ConstantState

/**
 * The app's alert queue: each alert is posted to [alerts] as a [DialogAction], which the activity
 * that is showing observes and shows with itself as host. Posting works from any thread. It is
 * also the login screen's callback, which MainViewModel's queue answers ([start], [onConnected]).
 */
open class DialogHelper {
    @JvmField val alerts = ConstantState<DialogAction>()

    fun showDialog(alertParams: AlertParams, listener: DialogInterface.OnClickListener? = null) {
        alerts.postValue(AlertDialogPresenter(alertParams, listener, false))
    }

    /** Queues a list of options; the listener gets the index of the chosen one. */
    fun showOptions(menuParams: AlertMenuParams, listener: DialogInterface.OnClickListener?) {
        alerts.postValue(DialogAction { host ->
            AlertDialog.Builder(host)
                .setTitle(menuParams.title)
                .setItems(menuParams.options, listener)
                .setNegativeButton(menuParams.cancel, null)
                .show()
        })
    }

    /** The login screen was left (hidden) before its login ran. */
    open fun start() {}

    /** The login screen's other button closes it without a login: [start] under the name fragment_login calls. */
    fun onLogin() = start()

    /** [onLogin] under the name fragment_video_login calls. */
    fun onLoginClicked() = start()

    /** The login screen's login ran and its result was stored; [connected] is the flag it ran with. */
    open fun onConnected(connected: Boolean) {}

    companion object {
        @JvmStatic
        fun showDialog(scheduler: DialogHelper, alertParams: AlertParams, listener: DialogInterface.OnClickListener? = null) =
            scheduler.showDialog(alertParams, listener)
    }
}
