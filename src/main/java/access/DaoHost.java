package access;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;

import app.article2.EntityMapper;
import app.article2.StateManager;
import app.paging.ObservableFactory;
import app.transaction.SqlQuery;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

/**
 * A paged list's source factory, its sources picked by kind: 3 is a search engine's stored results
 * (the search-result DAO and its "searchresult" query, as SearchEngineContext.observeResults builds
 * it); 0 is another factory (source) whose sources' pages pass through a function (query), as
 * paging's mapByPage. Each create() starts a new paged source, so the list
 * loads again when the table changes.
 */
public final class DaoHost extends ObservableFactory {
    public final Object source;
    public final int kind;
    public final Object query;

    public DaoHost(Object source, int kind, Object query) {
        this.source = source;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final DataSource create() {
        if (kind == 0) {
            return ((DataSource.Factory) source).mapByPage((Function) query).create();
        }
        if (kind != 3) {
            throw new IllegalStateException("DaoHost kind " + kind);
        }
        StateManager dao = (StateManager) source;
        // EntityMapper maps the rows of any kind past the profile kinds (0 to 11) as search results.
        return new EntityMapper((CoreDatabase_Impl) dao.database, (SqlQuery) query, true, true, new String[]{"searchresult"}, 12);
    }

    /** The same source with each row turned into a list cell by the mapper. */
    public final DataSource.Factory execute(Function mapper) {
        return observe(mapper);
    }
}
