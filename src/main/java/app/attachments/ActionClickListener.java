package app.attachments;

import android.content.Context;
import android.content.DialogInterface;


import app.conversations.PermissionRequester;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.network.ConstantState;
import app.state.StateUtils;

/**
 * Dialog button handler whose kind decides what the target must be. Kind 0 needs a Context, kind 1
 * an OnClickListener or null. Kind 2 and the other kinds, which no project file builds, are in
 * ActionClickListenerLibraryParts.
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
        }
    }
}
