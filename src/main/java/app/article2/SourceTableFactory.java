/*
 * Creates a paged cursor list over a prepared query. Each list is a CursorListMapper built on the
 * ArticleDao's database and given the table names Profile, Tag, Source and article. factoryType 0
 * passes mode 0, and any other value passes mode 1.
 */
package app.article2;

import app.paging.CursorListBase;

import app.paging.ObservableFactory;
import app.transaction.SqlQuery;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

public final class SourceTableFactory extends ObservableFactory {
    public final int factoryType;
    public final ArticleDao dao;
    public final SqlQuery sqlQuery;

    public SourceTableFactory(ArticleDao profileDao, SqlQuery sqlQuery, int type) {
        super();
        this.factoryType = type;
        this.dao = profileDao;
        this.sqlQuery = sqlQuery;
    }

    @Override
    public final CursorListBase create() {
        switch (this.factoryType) {
            case 0:
                // The cast requires dao.database to be a CoreDatabase_Impl.
                return new CursorListMapper(this, (CoreDatabase_Impl) this.dao.database, this.sqlQuery, new String[]{"Profile", "Tag", "Source", "article"}, 0);
            default:
                // Any factoryType other than 0, such as 2, reaches this branch.
                return new CursorListMapper(this, (CoreDatabase_Impl) this.dao.database, this.sqlQuery, new String[]{"Profile", "Tag", "Source", "article"}, 1);
        }
    }
}
