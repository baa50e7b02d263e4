package v1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat under its shrunk name: a is checkSelfPermission. */
public final class e_2 {
    private e_2() {
    }

    /** 0 (PERMISSION_GRANTED) when the app holds the permission, -1 otherwise. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
