/*
 * A dialog click listener that ignores which dialog and button were clicked: every click passes
 * the stored uri, title, message and context to DbUtil.openUri.
 */
package app.media4;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import app.work.DbUtil;

public final class UriDialogClickListener implements DialogInterface.OnClickListener {
    public final Uri uri;
    public final String title;
    public final String message;
    public final Context context;

    public UriDialogClickListener(Uri uri, String str, String str2, Context context) {
        this.uri = uri;
        this.title = str;
        this.message = str2;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Uri uri = this.uri;
        String str = this.title;
        Context context = this.context;
        DbUtil.openUri(uri, str, this.message, context);
    }
}
