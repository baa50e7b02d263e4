/*
 * Runs one write on NotificationDao's database inside a transaction and returns
 * UnitValue.INSTANCE. Kind 0 deletes the rows whose ids are listed, kind 1 passes the list to the
 * dao's ChannelDeleter, and any other kind passes it to the dao's AgendaFragment2.
 */
package app.article2;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.shared.util.MapConverter;
import app.transaction.SqlStrings;
import app.transaction.SqliteDatabase;
import app.unit.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationWriteCallable implements Callable {
  public final int kind;

  public final NotificationDao dao;

  public final ArrayList ids;

  public NotificationWriteCallable(final NotificationDao dao, final ArrayList arrayList,
      final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.ids = arrayList;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        {
          // The statement is compiled on each call with one placeholder per id, so two ids bind to
          // indexes 1 and 2. It is not pooled and is closed once the transaction ends.
          StringBuilder builder = SqlStrings.newBuilder("DELETE FROM contentnotification WHERE id IN (");
          ArrayList ids = this.ids;
          MapConverter.appendPlaceholders(ids.size(), builder);
          String sql = builder.append(")").toString();
          SqliteDatabase database = this.dao.database;
          SupportSQLiteStatement statement = database.compileStatement(sql);
          int index = 1;
          for (Long id : (ArrayList<Long>) ids) {
            statement.bindLong(index, id);
            index++;
          }
          // Binding happens before the transaction opens and only executeUpdateDelete runs inside
          // it; if it throws, the transaction stays unmarked and nothing is deleted.
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
            try { statement.close(); } catch (java.io.IOException e) { }
          }
          return UnitValue.INSTANCE;
        }
      case 1:
        {
          NotificationDao dao = this.dao;
          SqliteDatabase database = dao.database;
          database.beginTransaction();
          try {
            dao.notificationInsertion.insert(this.ids);
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return UnitValue.INSTANCE;
        }
      default:
        {
          NotificationDao dao = this.dao;
          SqliteDatabase database = dao.database;
          database.beginTransaction();
          try {
            dao.notificationUpdate.handleMultiple(this.ids);
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return UnitValue.INSTANCE;
        }
    }
  }
}
