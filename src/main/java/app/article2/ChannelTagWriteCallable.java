package app.article2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes channel tags through the adapters of the DataHolder built from a CoreDatabase_Impl, in
 * one transaction: kind 3 inserts them with its insertion adapter (secondary), kind 4 deletes them
 * with its deletion adapter (tertiary).
 */
public final class ChannelTagWriteCallable implements Callable<Unit> {
    public final DataHolder owner;
    public final int kind;
    public final List tags;

    public ChannelTagWriteCallable(DataHolder owner, int kind, List tags) {
        this.owner = owner;
        this.kind = kind;
        this.tags = tags;
    }

    @Override
    public Unit call() {
        CoreDatabase_Impl database = (CoreDatabase_Impl) owner.primary;
        database.beginTransaction();
        try {
            if (kind == 3) {
                ((EntityInsertionAdapter) owner.secondary).insert((Iterable) tags);
            } else {
                ((EntityDeletionOrUpdateAdapter) owner.tertiary).handleMultiple((Iterable) tags);
            }
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
