package lorrirex;

import android.content.Context;
import android.net.Uri;

import app.media4.MediaUtilsKt;
import functions.ActionCallback;
import kotlin.Unit;

/**
 * The answer to the storage permission that a plugin download asks for below API 29
 * (DownloadHandler, kind 6): once granted, the file at the uri is saved under its name and type;
 * refused, nothing is saved.
 */
public final class DownloadTask implements ActionCallback<Object, Object> {
    public final Uri uri;
    public final String fileName;
    public final String mimeType;
    public final Context context;
    public final int kind;

    public DownloadTask(Uri uri, String fileName, String mimeType, Context context, int kind) {
        this.uri = uri;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            MediaUtilsKt.saveFile(this.uri, this.fileName, this.mimeType, this.context);
        }
        return Unit.INSTANCE;
    }
}
