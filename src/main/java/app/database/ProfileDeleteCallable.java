/*
 * Deletes membership rows of one collection in a single transaction, matched on profile ids. Kind
 * 0 removes the listed profiles from the collection; any other kind removes every member that is
 * not in the list. Both branches build the IN list from the id count, bind the collection id and
 * then the ids, and run the statement in a transaction. They close the statement once the
 * transaction has ended, ignoring an IOException from close.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.shared.util.MapConverter;
import app.transaction.SqlStrings;
import app.transaction.SqliteDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProfileDeleteCallable implements Callable {
    public final int kind;
    public final CollectionRepository owner;
    public final List ids;
    /**
     * Unboxed when binding, so it must not be null.
     */
    public final Long collectionId;

    public ProfileDeleteCallable(CollectionRepository collectionRepository, List list, Long l, int i) {
        this.kind = i;
        this.owner = collectionRepository;
        this.ids = list;
        this.collectionId = l;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                StringBuilder builder = SqlStrings.newBuilder("DELETE FROM collectionProfiles WHERE collectionId=? AND profileId IN (");
                List list2 = this.ids;
                // The placeholders appended here must match the number of ids, which are bound
                // from index 2 onward.
                MapConverter.appendPlaceholders(list2.size(), builder);
                builder.append(")");
                String string = builder.toString();
                CollectionRepository collectionRepository = this.owner;
                SupportSQLiteStatement statement = collectionRepository.database.compileStatement(string);
                // The collection id takes parameter 1 and the ids follow in list order: for ["a",
                // "b"], parameter 2 is "a" and parameter 3 is "b".
                statement.bindLong(1, this.collectionId.longValue());
                Iterator it = list2.iterator();
                int i10 = 2;
                while (it.hasNext()) {
                    // Each id is cast to String, so the list must hold only strings.
                    statement.bindString(i10, (String) it.next());
                    i10++;
                }
                SqliteDatabase database = collectionRepository.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // The transaction is marked successful only after the delete has run, so a
                    // failure rolls it back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    try { statement.close(); } catch (java.io.IOException e) { }
                }
            default:
                // Same steps with NOT IN, so only the listed members are kept.
                StringBuilder builder2 = SqlStrings.newBuilder("DELETE FROM collectionProfiles WHERE collectionId=? AND profileId NOT IN (");
                List list3 = this.ids;
                MapConverter.appendPlaceholders(list3.size(), builder2);
                builder2.append(")");
                String string2 = builder2.toString();
                SqliteDatabase database2 = this.owner.database;
                SupportSQLiteStatement statement2 = database2.compileStatement(string2);
                statement2.bindLong(1, this.collectionId.longValue());
                Iterator it2 = list3.iterator();
                int i11 = 2;
                while (it2.hasNext()) {
                    statement2.bindString(i11, (String) it2.next());
                    i11++;
                }
                database2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                    try { statement2.close(); } catch (java.io.IOException e) { }
                }
        }
    }
}
