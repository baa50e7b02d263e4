package app.work;

import android.app.DownloadManager;
import android.database.Cursor;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Helpers that the shrinker gathered in one class: the Result and Room helpers of {@link f3.s_2},
 * a file download, and the report of a failure that the caller carries on from.
 */
public final class DbUtil extends f3.DbUtil {
    private DbUtil() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return G(database, query, maybeCopy);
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
     * Hands the file to the system's download manager, which fetches it when there is a network
     * and tells of it in a notification with the title and message.
     */
    public static long openUri(Uri uri, String title, String message, Context context) {
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(title)
                .setDescription(message)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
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
