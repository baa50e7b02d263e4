package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import app.shared.util.EmptyResult;
import app.transaction.SqliteDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list inside one transaction. Variant 0 goes through the profile DAO, and any
 * other value goes through the collection DAO. A failing insert skips setTransactionSuccessful, so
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
        SqliteDatabase roomDatabase = (CoreDatabase_Impl) repository.database;

        roomDatabase.beginTransaction();
        try {
          ((CollectionDao) repository.timelineClient).insertAll(items);
          roomDatabase.setTransactionSuccessful();
        }

        finally {
          roomDatabase.endTransaction();
        }
        // Reached only after endTransaction has run.
        return EmptyResult.INSTANCE;
      }

      case 0: {
        SqliteDatabase roomDatabase = (CoreDatabase_Impl) repository.database;

        roomDatabase.beginTransaction();
        try {
          ((ProfileDao) repository.userRepository).insertAll(items);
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
