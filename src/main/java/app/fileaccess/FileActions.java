package app.fileaccess;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands a stored file on to the apps that can show it. */
public final class FileActions {
    private FileActions() {
    }

    /**
     * Opens the file behind uri with an app that views its type, granting it read access. The type
     * is the one the content resolver reports; a uri it knows no type for is offered as any file.
     */
    public static void open(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
