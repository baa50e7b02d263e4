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

    /**
     * A date column as Room reads it back as text: the epoch milliseconds that the entity adapters
     * bind (null stays null).
     */
    public static java.util.Date parseDate(String value) {
        return value == null ? null : new java.util.Date(Long.parseLong(value));
    }

    public static void reportError(Throwable error) {
        Log.e("DbUtil", "Ignored failure", error);
    }
}
