package app.channel;

import android.content.Context;

import java.io.File;

/**
 * Adds no behaviour; EncryptedFileCache does all the work with this context and file.
 */
public final class CachedConfigFile extends EncryptedFileCache {
    public CachedConfigFile(Context context, File file) {
        super(context, file);
    }
}
