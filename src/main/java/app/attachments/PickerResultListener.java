/*
 * Passes picker results with request code 2 to a callback after taking a persistable read
 * permission on each returned uri, so the uri stays readable across app restarts. The value passed
 * depends on kind: kind 0 passes a single Uri or null, kind 1 a one-element list, and kind 2 the
 * parsed list. Each constructor fixes its kind, and onActivityResult switches on it.
 */
package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Collections;

import app.media4.ActivityResultHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives document picker results, which use request code 2. The constructor fixes the kind. The
 * plain constructor gives 0, the PickVisualMedia one 1 and the PickMultipleVisualMedia one 2.
 */
public final class PickerResultListener implements ActivityResultHandler {
    public final int kind;
    /**
     * Receives a Uri or null in kind 0 and a list of uris in the other kinds.
     */
    public final Lambda callback;
    public final Context context;

    public PickerResultListener(Function1 function1, Context context) {
        this.kind = 0;
        this.callback = (Lambda) function1;
        this.context = context;
    }

    @Override // app.media4.ActivityResultHandler
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (this.kind) {
            case 0: {
                Lambda callback = this.callback;
                Uri uri = null;
                // In kind 0 a cancelled pick or another request code gives null, while RESULT_OK
                // with no uri does not call the callback at all.
                if (requestCode == 2 && resultCode == -1) {
                    if (data != null) {
                        uri = data.getData();
                    }
                    if (uri != null) {
                        // takePersistableUriPermission throws SecurityException if the provider
                        // did not offer a persistable grant; OPEN_DOCUMENT results, as
                        // DocumentPickerLauncher starts, do offer one.
                        this.context.getContentResolver().takePersistableUriPermission(uri, 1);
                        ((Function1) callback).invoke(uri);
                    }
                } else {
                    ((Function1) callback).invoke(null);
                }
                return;
            }
            case 1:
                // parseResult returns null on cancel, and in that case the callback is not called.
                if (requestCode == 2) {
                    Uri uri = new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia().parseResult(resultCode, data);
                    if (uri != null) {
                        this.context.getContentResolver().takePersistableUriPermission(uri, 1);
                        List list = Collections.singletonList(uri);
                        ((Function1) this.callback).invoke(list);
                    }
                }
                return;
            default:
                if (requestCode == 2) {
                    // parseResult returns an empty list on cancel, so the callback then gets an
                    // empty list.
                    Iterable iterable = new androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia().parseResult(resultCode, data);
                    for (Uri uri : (Iterable<Uri>) iterable) {
                        this.context.getContentResolver().takePersistableUriPermission(uri, 1);
                    }
                    ((Function1) this.callback).invoke(iterable);
                }
                return;
        }
    }

    /**
     * Sets kind 1 for results of the single PickVisualMedia picker.
     */
    public PickerResultListener(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia contract, Context context, Function1 function1) {
        this.kind = 1;
        this.context = context;
        this.callback = (Lambda) function1;
    }

    /**
     * Sets kind 2 for results of PickMultipleVisualMedia.
     */
    public PickerResultListener(androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia contract, Function1 function1, Context context) {
        this.kind = 2;
        this.callback = (Lambda) function1;
        this.context = context;
    }
}
