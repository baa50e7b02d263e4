/*
 * Shows an alert on a given activity. Each show call builds a fresh AlertDialogConfigurer from the
 * stored params, listener and cancel flag, applies it to a new AlertDialog.Builder bound to the
 * host, then creates and shows the dialog.
 */
package app.alerts;

import android.content.DialogInterface;

import app.media4.DialogAction;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class AlertDialogPresenter implements DialogAction {
    public final AlertParams params;
    public final DialogInterface.OnClickListener listener;
    public final boolean notifyOnCancel;

    public AlertDialogPresenter(AlertParams params, DialogInterface.OnClickListener listener, boolean notifyOnCancel) {
        this.params = params;
        this.listener = listener;
        this.notifyOnCancel = notifyOnCancel;
    }

    @Override
    public final void show(AppCompatActivity host) {
        AlertDialogConfigurer configurer = new AlertDialogConfigurer(this.params, this.listener, this.notifyOnCancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        // Configuration must run before create, which reads the builder's settings.
        configurer.invoke(builder);
        builder.create().show();
    }
}
