/*
 * Dialog button handler that starts a download of a fixed URI under a given file name. Every
 * button triggers it, because which is ignored.
 */
package app.media4;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import app.media3.MediaHelpers;

public final class UriActionClickListener implements DialogInterface.OnClickListener {
    public final Uri uri;
    public final String fileName;
    public final Context context;
    public final boolean allowDelete;

    public UriActionClickListener(Uri uri, String fileName, Context context, boolean allowDelete) {
        this.uri = uri;
        this.fileName = fileName;
        this.context = context;
        this.allowDelete = allowDelete;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null URI throws here, so no download is queued.
        Intrinsics.checkNotNull(uri);
        MediaHelpers.enqueueDownload(uri, fileName, context, allowDelete);
    }
}
