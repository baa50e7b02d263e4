/*
 * Opens the system document picker limited to images, videos or both, and starts it with request
 * code 2. The result goes to a handler that checks that code, such as kind 0 of
 * PickerResultListener.
 */
package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.media4.ResultCallback;

import androidx.appcompat.app.AppCompatActivity;

public final class DocumentPickerLauncher implements ResultCallback {
    public final boolean allowImages;
    public final boolean allowVideos;
    public final Context context;

    public DocumentPickerLauncher(boolean allowImages, boolean allowVideos, Context context) {
        this.allowImages = allowImages;
        this.allowVideos = allowVideos;
        this.context = context;
    }

    @Override // app.media4.ResultCallback
    public final void onResult(AppCompatActivity activity) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        ArrayList arrayList = new ArrayList();
        if (this.allowImages) {
            arrayList.add("image/*");
        }
        if (this.allowVideos) {
            arrayList.add("video/*");
        }
        intent.setType(kotlin.collections.CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null));
        intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) arrayList.toArray(new String[0]));
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the caller can read the returned uri.
        intent.addFlags(1);
        PackageManager packageManager = this.context.getPackageManager();
        // If no app handles OPEN_DOCUMENT, nothing is started and no result arrives.
        if (intent.resolveActivity(packageManager) != null) {
            activity.startActivityForResult(intent, 2);
        }
    }
}
