/*
 * Kotlin one-argument function that fills an AlertDialog.Builder from an AlertParams: a
 * non-cancelable dialog with title, message, a confirm button and, only when params.cancel is set,
 * a cancel button. AlertDialogPresenter creates one per show and calls invoke on a fresh builder
 * before create, so these settings reach the dialog.
 */
package app.alerts;

import android.content.DialogInterface;

import app.attachments.ActionClickListener;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertDialogConfigurer extends Lambda implements Function1 {
    public final AlertParams params;
    public final DialogInterface.OnClickListener listener;
    public final boolean notifyOnCancel;

    public AlertDialogConfigurer(AlertParams params, DialogInterface.OnClickListener listener, boolean notifyOnCancel) {
        super(1);
        this.params = params;
        this.listener = listener;
        this.notifyOnCancel = notifyOnCancel;
    }

    @Override
    public final Object invoke(Object builderObject) {
        AlertDialog.Builder builder = (AlertDialog.Builder) builderObject;
        Intrinsics.checkNotNullParameter(builder, "$this$showAlertDialog");
        // Back presses and outside taps cannot close the dialog, so the user can close it only
        // through its buttons.
        builder.setCancelable(false);
        builder.setTitle(this.params.title);
        builder.setMessage(this.params.message);
        DialogInterface.OnClickListener clickListener = this.listener;
        ActionClickListener confirmListener = new ActionClickListener(clickListener, 1);

        builder.setPositiveButton(this.params.confirm, confirmListener);
        // With no cancel text there is no negative button, and notifyOnCancel then has no effect.
        if (this.params.cancel != null) {
            DialogInterface.OnClickListener cancelListener = new CancelClickListener(this.notifyOnCancel, clickListener);
            builder.setNegativeButton(this.params.cancel, cancelListener);
        }

        return Unit.INSTANCE;
    }
}
