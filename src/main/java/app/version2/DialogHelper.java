package app.version2;

import android.content.DialogInterface;

import app.alerts.AlertDialogPresenter;
import app.alerts.AlertParams;
import app.media4.DialogAction;
import app.network.ConstantState;

/**
 * The app's alert queue: each alert is posted to alerts as a DialogAction, which the activity
 * that is showing observes and shows with itself as host. Posting works from any thread.
 */
public class DialogHelper {
    public final ConstantState<DialogAction> alerts = new ConstantState<>();

    public DialogHelper() {
    }

    public final void showDialog(AlertParams params, DialogInterface.OnClickListener listener) {
        this.alerts.postValue(new AlertDialogPresenter(params, listener, false));
    }

    public final void showDialog(AlertParams params) {
        showDialog(params, null);
    }
}
