/*
 * Builds a CursorListMapper over the dao's database for the bound statement, giving it both the
 * Profile and comment table names; kind 0 selects mapper kind 3, and any other kind selects mapper
 * kind 4.
 */
package app.article2;

import app.paging.CursorListBase;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import app.paging.ObservableFactory;
import app.transaction.SqlQuery;

public final class CommentTableObserverFactory extends ObservableFactory {
  public final int kind;

  public final CommentDao dao;

  public final SqlQuery statement;

  public CommentTableObserverFactory(final CommentDao dao, final SqlQuery sqlQuery,
      final int kind) {
    super();
    this.kind = kind;
    this.dao = dao;
    this.statement = sqlQuery;
  }

  @Override
  public final CursorListBase create() {
    switch (kind) {
      case 0:
        {
          CoreDatabase_Impl database = (CoreDatabase_Impl) dao.database;
          // Each call builds a new mapper but passes the same SqlQuery, so the factory's statement
          // outlives any one mapper.
          String[] tables = {"Profile", "comment"};
          SqlQuery statement = this.statement;
          return new CursorListMapper(this, database, statement, tables, 3);
        }
      default:
        {
          CoreDatabase_Impl database = (CoreDatabase_Impl) dao.database;
          String[] tables = {"Profile", "comment"};
          SqlQuery statement = this.statement;
          return new CursorListMapper(this, database, statement, tables, 4);
        }
    }
  }
}
