/*
 * Stateless click handler whose only effect is dismissing the dialog, so the single INSTANCE can
 * be reused.
 */
package app.alerts;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
