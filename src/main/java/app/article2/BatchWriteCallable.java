/*
 * Runs one of two batch writes on a CommentDao's shared database inside a transaction and returns
 * UnitValue.INSTANCE, so it can be handed to MediaHelpers.performTransaction as a Callable. Kind 0
 * passes the items to the dao's ChannelDeleter held in profileInsertion. Any other kind passes
 * them to the AgendaFragment2 held in commentInsertion, which CommentDao.deleteComments(List)
 * selects with kind 1.
 */
package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import app.transaction.SqliteDatabase;
import app.unit.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BatchWriteCallable implements Callable {
  public final int kind;

  public final CommentDao dao;

  public final ArrayList items;

  public BatchWriteCallable(final CommentDao dao, final ArrayList arrayList,
      final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = arrayList;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        {
          CommentDao dao = this.dao;
          SqliteDatabase database = (CoreDatabase_Impl) dao.database;
          database.beginTransaction();
          try {
            ((ChannelDeleter) dao.profileInsertion).insert(items);
            // The success mark is set only after the write returns; if the write throws,
            // endTransaction runs without the mark and the transaction rolls back.
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return UnitValue.INSTANCE;
        }
      default:
        {
          CommentDao dao = this.dao;
          SqliteDatabase database = (CoreDatabase_Impl) dao.database;
          database.beginTransaction();
          try {
            ((AgendaFragment2) dao.commentInsertion).handleMultiple(items);
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return UnitValue.INSTANCE;
        }
    }
  }
}
