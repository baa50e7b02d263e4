package L2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's database under its shrunk name, with its shrunk members: c begins a transaction, q marks
 * it successful, l ends it, n tells whether the database is open and i gives its open helper.
 */
public abstract class s_2 extends RoomDatabase {
    public final void c() {
        beginTransaction();
    }

    public final void q() {
        setTransactionSuccessful();
    }

    public final void l() {
        endTransaction();
    }

    public final boolean n() {
        return isOpen();
    }

    public final SupportSQLiteOpenHelper i() {
        return getOpenHelper();
    }
}
