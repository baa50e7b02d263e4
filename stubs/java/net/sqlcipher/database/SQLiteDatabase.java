package net.sqlcipher.database;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for SQLCipher's SQLiteDatabase. SQLCipher's native library is built for Android
 * devices and does not load on the JVM that runs this build, so the database is plain SQLite
 * through Android's own framework: a passphrase is accepted and converted, but not applied.
 */
public final class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** The passphrase bytes: the characters encoded as UTF-8. */
    public static byte[] getBytes(char[] chars) {
        return new String(chars).getBytes(StandardCharsets.UTF_8);
    }

    /** The framework's SQLite needs no native library of its own. */
    public static void loadLibs(Context context) {
    }

    /** Opens the file with the given Android open flags; factory, hook and handler are unused. */
    public static SQLiteDatabase openDatabase(String path, byte[] password, Object factory, int flags,
            Object hook, Object errorHandler) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public void close() {
        database.close();
    }
}
