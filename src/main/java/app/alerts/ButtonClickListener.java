/*
 * Dialog click handler that maps a click to one of an InAppAlert's buttons and passes that
 * AlertButton to a ResultCallback. mode picks the button: 0 uses the clicked position, 1 and 2
 * pick the first and second button, and any other value picks the third.
 */
package app.alerts;

import android.content.DialogInterface;

import app.callbacks.ResultCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final ResultCallback callback;
    public final InAppAlert alert;
    public final int mode;

    public ButtonClickListener(ResultCallback callback, InAppAlert alert, int mode) {
        this.callback = callback;
        this.alert = alert;
        this.mode = mode;
    }

    private final void selectClicked(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        ResultCallback resultCallback = this.callback;
        // Suited to list-item clicks, where which is the item position. For dialog buttons Android
        // passes negative which values, and List.get then throws IndexOutOfBoundsException.
        Object button = ((List) this.alert.buttons).get(which);
        resultCallback.invoke(button);
    }

    private final void selectFirst(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        ResultCallback resultCallback = this.callback;
        Object button = ((List) this.alert.buttons).get(0);
        resultCallback.invoke(button);
    }

    private final void selectSecond(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        ResultCallback resultCallback = this.callback;
        // Fixed indices require the list to hold that many buttons. For example, mode 2 on an
        // alert with one button throws IndexOutOfBoundsException.
        Object button = ((List) this.alert.buttons).get(1);
        resultCallback.invoke(button);
    }

    private final void selectThird(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        ResultCallback resultCallback = this.callback;
        Object button = ((List) this.alert.buttons).get(2);
        resultCallback.invoke(button);
    }

    /**
     * Mode is fixed at construction, so one listener instance always picks the same button slot.
     * The dialog argument is only null-checked by the helpers.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                this.selectClicked(dialog, which);
                break;
            case 1:
                this.selectFirst(dialog, which);
                break;
            case 2:
                this.selectSecond(dialog, which);
                break;
            default:
                this.selectThird(dialog, which);
        }

    }
}
