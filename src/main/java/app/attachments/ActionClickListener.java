package app.attachments;

import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import s.D_2;
import s.v_2;

import app.conversations.PermissionRequester;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.network.ConstantState;
import app.state.StateUtils;

/**
 * Dialog button handler whose kind decides what the target must be. Kind 0 needs a Context, kind 1
 * an OnClickListener or null, kind 2 a WeakReference, and any other kind a D_2.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AppComponent components = AppHelpersKt.getComponents((Context) target);
                PermissionRequester permissionRequester = new PermissionRequester(3);
                StateUtils.emit((ConstantState) components.permissionHub.permissionState, permissionRequester);
                return;
            }
            case 1: {
                // The dialog is dismissed first. The wrapped listener is then called with -1
                // (BUTTON_POSITIVE), whichever button was pressed.
                dialogInterface.dismiss();
                DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) target;
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, -1);
                    return;
                }
                return;
            }
            case 2: {
                // The target is held weakly, so a cleared reference turns the click into a no-op.
                Reference reference = (WeakReference) target;
                if (reference.get() != null) {
                    ((v_2) reference.get()).j(true);
                    return;
                }
                return;
            }
            default:
                ((D_2) target).x0.j(true);
                return;
        }
    }

    /**
     * Wraps the argument in the WeakReference that kind 2 requires. A bare v_2 passed to the other
     * constructor with kind 2 would fail the cast.
     */
    public ActionClickListener(v_2 viewModel) {
        this.kind = 2;
        this.target = new WeakReference(viewModel);
    }
}
