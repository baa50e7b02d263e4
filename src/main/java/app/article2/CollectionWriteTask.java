package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Does one list write per call in its own transaction. Kind 0 rewrites the stored rows through
 * the update adapter in lazily; any other kind inserts through the insertion adapter in method.
 */
public final class CollectionWriteTask implements Callable {

    public final List entries;
    public final int kind;
    public final ProfileDaoHolder store;

    public CollectionWriteTask(ProfileDaoHolder profileDaoHolder, List list, int n) {
        kind = n;
        store = profileDaoHolder;
        entries = list;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) store.database;
                coreDatabase_Impl.beginTransaction();
                try {
                    ((SharedStatement) store.lazily).handleMultiple(entries);
                    // Reached only if the write did not throw; otherwise endTransaction discards
                    // it.
                    coreDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl.endTransaction();
                }
        }
        CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) store.database;
        coreDatabase_Impl2.beginTransaction();
        try {
            ((EntityAdapter) store.method).insert(entries);
            coreDatabase_Impl2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            coreDatabase_Impl2.endTransaction();
        }
    }
}
