package app.article2;

import android.os.Bundle;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import crashreport.CrashlyticsController;
import kotlin.Unit;
import app.sharedsql.SharedStatementPool;

/**
 * DeleteTask's kinds that no project file builds, moved verbatim: kind 2 (a RecordDao owner) and
 * the Crashlytics copy's tail (a CrashlyticsController owner). Neither owner exists in the app, so
 * this file stays out of the build.
 */
final class DeleteTaskLibraryParts {
    static Object call(int kind, Object owner, long timestamp) {
        switch (kind) {
            case 2:
                final SharedStatementPool sharedSQLStatement3 = (SqlStatementProvider) ((RecordDao) owner).destinations;
                // For RecordDao the database is read from the context field.
                final CoreDatabase_Impl coreDatabase_Impl3 = (CoreDatabase_Impl) ((RecordDao) owner).context;

                final SupportSQLiteStatement sqLiteStatement3 = sharedSQLStatement3.acquire();
                sqLiteStatement3.bindLong(1, timestamp);
                try {
                    coreDatabase_Impl3.beginTransaction();
                    try {
                        sqLiteStatement3.executeUpdateDelete();
                        coreDatabase_Impl3.setTransactionSuccessful();
                        return Unit.INSTANCE;

                    } finally {

                        coreDatabase_Impl3.endTransaction();
                    }
                } finally {
                    sharedSQLStatement3.release(sqLiteStatement3);
                }
        }
        // Any kind outside 0 to 2 expects owner to be a CrashlyticsController and returns null.
        Bundle bundle = new Bundle();

        int integer = 1;

        bundle.putInt("fatal", integer);
        bundle.putLong("timestamp", timestamp);
        // fails fast when the settings chain is missing
        ((CrashlyticsController) owner).core.settings.value.getClass();

        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);

        return null;
    }
}
