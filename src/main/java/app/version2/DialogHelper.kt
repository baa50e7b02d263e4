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
 * that is showing observes and shows with itself as host. Posting works from any thread.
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

    companion object {
        @JvmStatic
        fun showDialog(scheduler: DialogHelper, alertParams: AlertParams, listener: DialogInterface.OnClickListener? = null) =
            scheduler.showDialog(alertParams, listener)
    }
}
