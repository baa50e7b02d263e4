package app.channel;

import android.content.Context;

import java.io.File;

/**
 * EncryptedFileCache does all the work with this context and file.
 */
public final class CachedConfigFile extends EncryptedFileCache {
    public CachedConfigFile(Context context, File file) {
        super(context, file);
    }

    /** writeText under the name the debug screen's property wipe stores the text by. */
    public final void put(String text) {
        writeText(text);
    }
}
