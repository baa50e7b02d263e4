package app.alerts;

import android.content.DialogInterface;

import app.attachments.ActionClickListener;

import i.b_2;
import i.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills a dialog builder from AlertParams and returns Unit, as a configuration block.
 */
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
        e_2 builder = (e_2) builderObject;
        Intrinsics.checkNotNullParameter(builder, "$this$showAlertDialog");
        builder.a.m = false;
        builder.a.d = this.params.title;
        builder.a.f = this.params.message;
        b_2 dialogParams = builder.a;
        DialogInterface.OnClickListener clickListener = this.listener;
        // The confirm button always gets a handler wrapping the caller's listener.
        ActionClickListener confirmListener = new ActionClickListener(clickListener, 1);

        dialogParams.g = this.params.confirm;
        dialogParams.h = confirmListener;
        // Cancel is added only when params carry cancel text. Without it the dialog has confirm
        // alone and notifyOnCancel has no effect.
        if (this.params.cancel != null) {
            dialogParams = builder.a;
            // Cancel shares the confirm listener but reaches it only when notifyOnCancel is true.
            DialogInterface.OnClickListener cancelListener = new CancelClickListener(this.notifyOnCancel, clickListener);
            dialogParams.i = this.params.cancel;
            dialogParams.j = cancelListener;
        }

        return Unit.INSTANCE;
    }
}
