/*
 * Reads a JSON settings object from a single file, which is either given directly or placed under
 * the files directory of a FileStore.
 */
package app.settings3;

import android.util.Log;

import common.StreamUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

import storage.FileStore;

public final class SettingsFile {
    public final File file;

    public SettingsFile(File settingsFile) {
        this.file = settingsFile;
    }

    /**
     * Returns null when the file is missing or when reading or parsing fails; the finally block
     * closes the stream in every case.
     */
    public JSONObject read() {
        JSONObject fileContent = null;
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream inputStream = null;
        try {
            File file1 = this.file;
            if (file1.exists()) {
                inputStream = new FileInputStream(file1);

                String content = StreamUtils.readToString(inputStream);
                fileContent = new JSONObject(content);
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
                fileContent = null;
            }
        } catch (Exception e) {
            return fileContent;
        }
        finally {
            StreamUtils.closeQuietly(inputStream);
        }
        return fileContent;
    }

    public SettingsFile(FileStore settingsFileStore) {
        // The file name is fixed, so every instance built from the same store points at the same
        // file.
        this.file = new File((File) settingsFileStore.filesDir, "com.crashlytics.settings.json");
    }
}
