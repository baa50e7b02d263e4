package access;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.article2.ArticleDao;
import app.article2.CursorListMapper;
import app.article2.EntityMapper;
import app.article2.StateManager;
import app.article2.TimelineSyncRepository;
import app.paging.ObservableFactory;
import app.transaction.SqlQuery;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

/**
 * A paged list's source factory over a DAO's query, its rows picked by kind: 1 is an article
 * query's rows with their authors, tags and sources (the article DAO and the query that
 * ArticleQuery.buildArticleSource builds, mapped by CursorListMapper), 3 is a search engine's
 * stored results (the search-result DAO and its "searchresult" query, as
 * SearchEngineContext.observeResults builds it), 2 is a conversation's messages with their senders (the
 * message DAO and its query, mapped by CursorListMapper's message variant). Each create() starts a new paged source, so the
 * list loads again when the table changes.
 */
public final class DaoHost extends ObservableFactory {
    public final Object dao;
    public final int kind;
    public final Object query;

    public DaoHost(Object dao, int kind, Object query) {
        this.dao = dao;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final DataSource create() {
        if (kind == 1) {
            return new CursorListMapper(this, (CoreDatabase_Impl) ((ArticleDao) this.dao).database, (SimpleSQLiteQuery) query,
                    new String[]{"Profile", "Tag", "Source", "article"});
        }
        if (kind == 2) {
            // Any variant past 4 is CursorListMapper's message rows.
            return new CursorListMapper(this, ((TimelineSyncRepository) this.dao).getDatabase(), (SqlQuery) query,
                    new String[]{"Profile", "message"}, 5);
        }
        if (kind != 3) {
            if (kind == 0) {
                // Another factory (dao) whose sources' pages pass through a function (query), as
                // paging's mapByPage (the search page's results).
                return ((DataSource.Factory) this.dao).mapByPage((Function) query).create();
            }
            throw new IllegalStateException("DaoHost kind " + kind);
        }
        StateManager dao = (StateManager) this.dao;
        // EntityMapper maps the rows of any kind past the profile kinds (0 to 11) as search results.
        return new EntityMapper((CoreDatabase_Impl) dao.database, (SqlQuery) query, true, true, new String[]{"searchresult"}, 12);
    }

    /** The same source with each row turned into a list cell by the mapper. */
    public final DataSource.Factory execute(Function mapper) {
        return observe(mapper);
    }
}
