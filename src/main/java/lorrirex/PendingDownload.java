package lorrirex;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import functions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to the storage permission that a plugin's file save asks for below API 29
 * (MediaUtilsKt.saveDownloadFile): once granted, the bytes are written under their name in the
 * public Downloads folder and the callback gets the file's uri, or null when the write fails, as
 * saveToDownloads answers from API 29 on; refused, nothing is saved.
 */
public final class PendingDownload implements ActionCallback<Object, Object> {
    public final String fileName;
    public final byte[] bytes;
    public final Context context;
    public final Function1<Object, Object> callback;
    public final int kind;

    public PendingDownload(String fileName, byte[] bytes, Context context, Function1<Object, Object> callback, int kind) {
        this.fileName = fileName;
        this.bytes = bytes;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            File file = new File(folder, this.fileName);
            Uri saved;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(this.bytes);
                saved = Uri.fromFile(file);
            } catch (IOException e) {
                saved = null;
            }
            this.callback.invoke(saved);
        }
        return Unit.INSTANCE;
    }
}
