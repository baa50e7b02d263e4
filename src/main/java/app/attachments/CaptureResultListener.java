/*
 * Passes a camera capture result to a callback: for request code 1 with RESULT_OK it hands over
 * the uri that CaptureIntentLauncher stored in the shared Ref, and otherwise null. Both kinds
 * behave the same.
 */
package app.attachments;

import android.content.Intent;

import app.media4.ActivityResultHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CaptureResultListener implements ActivityResultHandler {
    public final int kind;
    public final Lambda callback;
    public final Ref.ObjectRef state;

    public CaptureResultListener(Function1 function1, Ref.ObjectRef objectRef, int i) {
        this.kind = i;
        // Both branches store the same values, so the kind only selects between identical
        // handlers.
        switch (i) {
            case 1:
                this.callback = (Lambda) function1;
                this.state = objectRef;
                return;
            default:
                this.callback = (Lambda) function1;
                this.state = objectRef;
                return;
        }
    }

    @Override // app.media4.ActivityResultHandler
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (this.kind) {
            case 0: {
                Lambda callback = this.callback;
                // -1 is RESULT_OK; a cancelled capture or another request code gives null. Even on
                // success the Ref can hold null if the temp file could not be created.
                if (requestCode == 1 && resultCode == -1) {
                    ((Function1) callback).invoke(this.state.element);
                } else {
                    ((Function1) callback).invoke(null);
                }
                return;
            }
            default: {
                Lambda callback = this.callback;
                if (requestCode == 1 && resultCode == -1) {
                    ((Function1) callback).invoke(this.state.element);
                } else {
                    ((Function1) callback).invoke(null);
                }
                return;
            }
        }
    }
}
