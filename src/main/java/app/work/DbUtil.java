package app.work;

import android.database.Cursor;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.renmetix.androidcore.engine.workers.ExternalDownloadFileWorker;

/**
 * Helpers that the shrinker gathered in one class: Room's query (androidx.room.util.DBUtil),
 * a file download, and the report of a failure that the caller carries on from.
 */
public final class DbUtil {
    private DbUtil() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(database, query, maybeCopy);
    }

    /** The same query under the other name that the generated queries call. */
    public static Cursor queryCursor(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return query(database, query, maybeCopy);
    }

    /**
     * A date column's text as a Date: the tables store dates as epoch milliseconds (the insert
     * adapters bind Date.getTime()); null stays null.
     */
    public static java.util.Date toDate(String value) {
        return value == null ? null : new java.util.Date(Long.parseLong(value));
    }

    /** The same conversion under the other name that the generated queries call. */
    public static java.util.Date parseDate(String value) {
        return toDate(value);
    }

    /** Kotlin's until: the ints from start up to, not including, end. */
    public static kotlin.ranges.IntRange until(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }

    /**
     * Queues the download of the file at uri into the device's Downloads under fileName
     * (ExternalDownloadFileWorker, which tells of its progress and its end in notifications).
     */
    public static void openUri(Uri uri, String fileName, String mimeType, Context context) {
        Data input = new Data.Builder().putString("SOURCE_URI", uri.toString()).putString("DESTINATION_FILENAME", fileName)
                .putString("mimeType", mimeType).build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ExternalDownloadFileWorker.class).setInputData(input).build());
    }

    public static void reportError(Throwable error) {
        Log.e("DbUtil", "Ignored failure", error);
    }

    /**
     * Runs content with style as the default style (LocalStyles.DEFAULT_STYLE), as the widget
     * configuration screen wraps its content; the flag is not read.
     */
    public static void ProvideStyle(Object style, boolean flag,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer,
            int changed, int changedDefault) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                app.style.LocalStyles.DEFAULT_STYLE.provides(style), (kotlin.jvm.functions.Function2) content, composer, 0);
    }
}
