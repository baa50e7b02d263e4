/*
 * Turns a storage permission result into one true or false call on the wrapped ActionCallback.
 */
package app.media4;

import functions.ActionCallback;

import kotlin.jvm.internal.Lambda;

public final class StoragePermissionCallback implements PermissionResultHandler {
    public final Lambda $callback;
    public StoragePermissionCallback(ActionCallback cb) {
        // cb must also be a Kotlin Lambda, or this cast throws ClassCastException at construction.
        $callback = (Lambda) cb;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // For any other request code, the callback is not called at all.
        int i2 = 0;
        // Request code 10 is the storage permission request
        if (i == 10) {
            // Empty grant results mean the request was interrupted and give false. Otherwise any 0
            // (PERMISSION_GRANTED) gives true.
            if (iArr.length == 0) {
                i2 = 1;
            }
            if (i2 == 0) {
                for (int i4 : iArr) {
                    if (i4 == 0) {
                        ((ActionCallback)$callback).invoke(true);
                        return;
                    }
                }
            }
            ((ActionCallback)$callback).invoke(false);
        }
    }
}
