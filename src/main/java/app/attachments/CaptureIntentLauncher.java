/*
 * Starts the system camera for a photo (kind 0) or a video (any other kind) with request code 1
 * once an activity is available. It creates a temp file in the app cache, turns it into a
 * FileProvider content uri, passes that as the capture output, and stores the uri in a shared
 * Ref.ObjectRef. CaptureResultListener reads that Ref when the result comes back. If no app can
 * handle the intent, nothing starts and the Ref keeps its previous value.
 */
package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.media4.BitmapCache;
import app.media4.MediaUtilsKt;
import app.media4.ResultCallback;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CaptureIntentLauncher implements ResultCallback {
    public final int kind;
    public final Context context;
    /**
     * Shared with CaptureResultListener; holds the output Uri of the latest launch, or null if its
     * file could not be made.
     */
    public final Ref.ObjectRef state;

    public CaptureIntentLauncher(Context context, Ref.ObjectRef objectRef, int i) {
        this.kind = i;
        this.context = context;
        this.state = objectRef;
    }

    @Override // app.media4.ResultCallback
    public final void onResult(AppCompatActivity activity) {
        Ref.ObjectRef state = this.state;
        // If the temp file cannot be created, the capture starts without an output uri and state
        // is cleared, so the result listener reports no file rather than a previous capture's.
        File file = null;
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // A null result means no camera app is installed; the method returns without
                // launching and without touching state.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    try {
                        file = MediaUtilsKt.createTempImageFile(context);
                    } catch (IOException e) {
                        state.element = null;
                    }
                    if (file != null) {
                        // getUriForFile throws IllegalArgumentException if no provider with this
                        // authority covers the file's directory.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        state.element = uri;
                        // "output" is MediaStore.EXTRA_OUTPUT; the camera writes to this uri, so
                        // the result intent may carry no data.
                        intent.putExtra("output", uri);
                    }
                    // Request code 1 is the code CaptureResultListener accepts.
                    activity.startActivityForResult(intent, 1);
                }
                return;
            }
            default: {
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                // A video quality of 0 asks the camera app for low quality.
                intent.putExtra("android.intent.extra.videoQuality", 0);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    try {
                        BitmapCache bitmapCache = MediaUtilsKt.bitmapCache;
                        // Gives a unique name such as video followed by random digits and .mp4 in
                        // the media cache directory.
                        File tempFile = File.createTempFile("video", ".mp4", MediaUtilsKt.getMediaCacheDir(context));
                        Intrinsics.checkNotNullExpressionValue(tempFile, "createTempFile(...)");
                        file = tempFile;
                    } catch (IOException e) {
                        state.element = null;
                    }
                    if (file != null) {
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        state.element = uri;
                        intent.putExtra("output", uri);
                    }
                    activity.startActivityForResult(intent, 1);
                }
                return;
            }
        }
    }
}
