package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import app.shared.util.EmptyResult;
import app.transaction.SqliteDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the whole list inside one transaction. Variant 0 inserts through the insertion adapter, and any
 * other value deletes through the deletion adapter. A failing write skips setTransactionSuccessful, so
 * the transaction ends unmarked.
 */
public final class BatchWriteTask implements Callable {

  public final int variant;

  public final TimelineSyncRepository repository;

  public final List items;

  public BatchWriteTask(final TimelineSyncRepository repository, final List list, int n) {
    this.variant = n;
    this.repository = repository;
    this.items = list;
  }

  @Override
  public final Object call() {
    int n = this.variant;

    switch (n) {
      default: {
        SqliteDatabase roomDatabase = (CoreDatabase_Impl) repository.getDatabase();

        roomDatabase.beginTransaction();
        try {
          ((androidx.room.EntityDeletionOrUpdateAdapter) repository.third).handleMultiple(items);
          roomDatabase.setTransactionSuccessful();
        }

        finally {
          roomDatabase.endTransaction();
        }
        // Reached only after endTransaction has run.
        return EmptyResult.INSTANCE;
      }

      case 0: {
        SqliteDatabase roomDatabase = (CoreDatabase_Impl) repository.getDatabase();

        roomDatabase.beginTransaction();
        try {
          ((androidx.room.EntityInsertionAdapter) repository.second).insert(items);
          roomDatabase.setTransactionSuccessful();
        }

        finally {
          roomDatabase.endTransaction();
        }
        return EmptyResult.INSTANCE;
      }
    }

  }
}
