/*
 * Negative-button handler that dismisses the dialog. It forwards the click only when
 * notifyListener is set and a listener exists.
 */
package app.alerts;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final boolean notifyListener;
    public final DialogInterface.OnClickListener listener;

    public CancelClickListener(boolean notifyListener, DialogInterface.OnClickListener listener) {
        this.notifyListener = notifyListener;
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Dismissal happens before the callback, and the incoming which value is ignored.
        dialog.dismiss();
        if (this.notifyListener) {
            DialogInterface.OnClickListener target = this.listener;
            if (target != null) {
                // Reported as the negative button.
                target.onClick(dialog, -2);
            }
        }

    }
}
