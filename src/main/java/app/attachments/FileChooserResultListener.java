package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.article2.ChannelSourceDao;
import app.media4.ActivityResultHandler;
import app.network.ConstantState;
import app.profile.FileChooserChromeClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Three unrelated result handlers share this class. The kind decides how first and second are
 * cast, so a wrong pairing fails with a ClassCastException on the first result. Kind 0, which no
 * project file builds, is in FileChooserResultListenerLibraryParts; it now falls to the default.
 */
public final class FileChooserResultListener implements ActivityResultHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public FileChooserResultListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.media4.ActivityResultHandler
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (this.kind) {
            // The holder is cleared before forwarding, so it already reads null while the wrapped
            // handler runs.
            case 1:
                ((ConstantState) ((ChannelSourceDao) this.first).holder).setValue(null);
                ((ActivityResultHandler) this.second).onActivityResult(requestCode, resultCode, intent);
                return;
            default:
                ValueCallback valueCallback = (ValueCallback) this.second;
                // Request code 1 is the capture code. On an OK result with data, the platform
                // parses it. Without data, the prepared capture uri is sent as a one-element
                // array. If that uri is also null, parseResult decides. Every other outcome sends
                // null, and a null valueCallback turns every path into a no-op.
                if (requestCode == 1 && resultCode == -1) {
                    Uri data = intent != null ? intent.getData() : null;
                    if (data == null) {
                        // Camera captures come back without data; use the prepared output uri.
                        Uri uri = ((FileChooserChromeClient) this.first).captureUri;
                        if (uri != null) {
                            if (valueCallback != null) {
                                Intrinsics.checkNotNull(uri);
                                valueCallback.onReceiveValue(new Uri[]{uri});
                                return;
                            }
                            return;
                        }
                    }
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                        return;
                    }
                    return;
                }
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(null);
                    return;
                }
                return;
        }
    }
}
