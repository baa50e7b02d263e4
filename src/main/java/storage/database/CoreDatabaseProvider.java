/*
 * Opens the SQLCipher-encrypted app database "app.db", taking its passphrase from the "db_key"
 * preference or generating one. An existing file is kept only if the stored key opens it;
 * otherwise the file is deleted and a new key is used, so its earlier data is lost. The passphrase
 * then goes to a SupportFactory that the database builder uses to open every connection.
 * generateDatabaseKey writes each new key back to the preferences, so later calls reuse it.
 */
package storage.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.config.AppUtils;
import app.prefs.PreferenceStore;
import app.shared.util.MapConverter;
import app.transaction.DatabaseBuilder;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.io.File;
import java.security.SecureRandom;

import kotlin.jvm.internal.Intrinsics;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import kotlin.text.StringsKt;

public abstract class CoreDatabaseProvider {
    public static CoreDatabase createDatabase(final Context context,
        final PreferenceStore channelDeleter)
    {
        final SharedPreferences preferences = channelDeleter.sharedPreferences;

        byte[] passphrase;
        // A null or blank stored key counts as none; the else branch below then makes a fresh key,
        // which generateDatabaseKey also saves.
        final String key = preferences.getString("db_key", null);
        if (key != null && !StringsKt.isBlank(key)) {
            final char[] chars = key.toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
            passphrase = SQLiteDatabase.getBytes(chars);
            Intrinsics.checkNotNullExpressionValue(passphrase, "getBytes(...)");
        } else {
            final String generateDatabaseKey = generateDatabaseKey(channelDeleter);
            final char[] charArray = generateDatabaseKey.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
            passphrase = SQLiteDatabase.getBytes(charArray);
            Intrinsics.checkNotNullExpressionValue(passphrase, "getBytes(...)");
        }

        // Checking the file comes after the passphrase is chosen, since both branches below may
        // replace it.
        final File databasePath = context.getApplicationContext().getDatabasePath("app.db");
        if (databasePath.exists()) {
            SQLiteDatabase database = null;
            // The SQLCipher native libraries must be loaded before openDatabase can run.
            SQLiteDatabase.loadLibs(context);
            if (key != null && !StringsKt.isBlank(key)) {
                try {
                    // This open only tests whether the stored key reads the file; a successful
                    // handle is closed straight after.
                    final SQLiteDatabase database2 = SQLiteDatabase.openDatabase(
                        databasePath.getPath(), passphrase,
                        null, 1, null, null);
                    database = database2;
                } catch (Throwable t) {
                    // The stored key does not open the file; it is recreated below.
                }
                if (database != null) {
                    database.close();
                }
                // The stored key failed, so a new key replaces it both in preferences and in
                // passphrase, and the unreadable file is deleted to be created anew.
                if (database == null) {
                    final char[] charArray2 = generateDatabaseKey(channelDeleter).toCharArray();
                    Intrinsics.checkNotNullExpressionValue(charArray2, "toCharArray(...)");
                    final byte[] bytes = SQLiteDatabase.getBytes(charArray2);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    passphrase = bytes;
                    databasePath.delete();
                }
            } else {
                // With no stored key there is nothing to check the file against, so it is deleted
                // and recreated with the key generated above.
                databasePath.delete();
            }
        }

        // The builder's fields are set before build, which opens the database with this factory
        // and so with the chosen passphrase.
        final SupportFactory openHelperFactory = new SupportFactory(passphrase);
        final DatabaseBuilder databaseBuilder = MapConverter.databaseBuilder(context,
            CoreDatabase.class, "app.db");

        databaseBuilder.openHelperFactory = openHelperFactory;
        databaseBuilder.allowMainThreadQueries = false;
        databaseBuilder.multiInstance = true;

        return (CoreDatabase) databaseBuilder.build();
    }

    /**
     * Makes a 64-character hex key from 32 random bytes and stores it as "db_key" before returning
     * it. Example: byte -1 becomes int -1; (-1 & 0xF0) >>> 4 is 15 and -1 & 0xF is 15, so both
     * characters come from HEX_CHARS[15]. Masking before shifting keeps each index in 0..15 even
     * for negative bytes.
     */
    public static String generateDatabaseKey(final PreferenceStore channelDeleter) {
        try {
            final byte[] array = new byte[32];
            // SecureRandom.getInstanceStrong is only available from API 26, so older devices use a
            // default SecureRandom.
            if (Build.VERSION.SDK_INT >= 26) {
                SecureRandom.getInstanceStrong().nextBytes(array);
            } else {
                new SecureRandom().nextBytes(array);
            }
            final StringBuilder sb = new StringBuilder();
            for (final byte b : array) {
                final int n = (b & 0xF0) >>> 4;
                final char[] HEX_CHARS = AppUtils.HEX_CHARS;
                sb.append(HEX_CHARS[n]);
                sb.append(HEX_CHARS[b & 0xF]);
            }
            final String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            final SharedPreferences.Editor edit = channelDeleter.sharedPreferences.edit();
            edit.putString("db_key", string);
            // apply writes the preference asynchronously, so the key is returned before it may
            // reach disk.
            edit.apply();
            return string;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method unchanged; the throw in front lets
            // the statement end the method without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // At the call site T is taken as RuntimeException, so a checked throwable passes through
        // without being declared or wrapped.
        throw (T) thrown;
    }
}
