package i;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The shrunk name of appcompat's AlertDialog.Builder, as the alert presenter builds it; a() is create(). */
public class e_2 extends AlertDialog.Builder {
    public e_2(Context context) {
        super(context);
    }

    public final AlertDialog a() {
        return create();
    }
}
