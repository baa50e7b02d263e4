package f3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

/**
 * Top-level library functions that the shrinker merged into one class: Result's failure checks,
 * Room's query, and the range coercions.
 */
public class s_2 {
    /** Throws the exception that a failed Result holds (kotlin.ResultKt.throwOnFailure). */
    public static void K(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed Result that holds the exception (kotlin.ResultKt.createFailure). */
    public static Object p(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Runs a query on the database, as Room's generated code does (androidx.room DBUtil.query). */
    public static Cursor G(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy);
    }

    public static int m(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float l(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float h(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** Equality of two values of an int-backed value class. */
    public static boolean u(int first, int second) {
        return first == second;
    }
}
