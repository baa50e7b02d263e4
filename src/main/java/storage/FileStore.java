package storage;

import java.io.File;

/** A folder of files that belongs to the app; SettingsFile keeps its settings file in it. */
public final class FileStore {
    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
