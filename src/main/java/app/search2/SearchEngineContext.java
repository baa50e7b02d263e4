/*
 * Represents one search engine as a child context and keeps its results in the searchresult table,
 * keyed by the engine's key. saveResponse turns a response's results into rows with running sort
 * positions and writes them in one transaction. observeResults queries the rows in sort order.
 * deleteResults passes the key to a DAO call inside a transaction. The engine's SearchContent and
 * its own config section are built lazily through EngineLambda.
 */
package app.search2;

import access.DaoHost;
import app.crashlytics.internal.DispatchAdapter;
import app.article2.DatabaseCallTask;
import app.article2.StateManager;
import app.config.AppUtils;
import app.decoration.ThemeConfig;
import i18n.Translator;
import app.media3.MediaHelpers;
import app.shared.util.MapConverter;
import app.transaction.SqlQuery;
import app.work.CursorColumns;
import kotlin.collections.CollectionsKt;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.androidcore.engine.search.json.SearchResponse;
import com.renmetix.androidcore.engine.search.json.SearchResult;
import lazy.LazyValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import statements.RoomStatementFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class SearchEngineContext extends ChildContext implements SearchEngineResults, content.SearchSection {
    public final SearchEngine engine;
    public final LazyValue engineCache;
    /**
     * Holds the "engines.<key>" map from the feature config, or null. It is built by EngineLambda
     * kind 0, which first reads engineCache.
     */
    public final LazyValue engineConfig;

    public SearchEngineContext(SearchEngine engine, ChildContext parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.engine = engine;
        this.engineCache = CursorColumns.lazy(new EngineLambda(this, 1));
        this.engineConfig = CursorColumns.lazy(new EngineLambda(this, 0));
    }

    /** The engine, under the name the search request reads it by (its id and kind). */
    public final SearchEngine getType() {
        return this.engine;
    }

    @Override
    public final String getTag() {
        Translator translator = getSettingsManager();
        SearchEngine engine = this.engine;
        String label = engine.getLabel();
        // A missing label falls back to the engine key. Either one is passed through the
        // translator's project lookup.
        return translator.lookupProject(label == null ? engine.getKey() : label);
    }

    @Override
    public final ContextParcelable getParcelable() {
        ContextType contextType = ContextType.SEARCH_ENGINE;
        ChildContext parentContext = this.parent;
        // Unlike the other contexts here, the last argument is always false rather than the
        // initialized flag.
        return new ContextParcelable(contextType, this.engine, parentContext != null ? parentContext.getParcelable() : null, false);
    }

    public Object deleteResults(Continuation continuation) {
        StateManager db = getDatabase().searchResultDao();
        String key = this.engine.getKey();
        db.getClass();
        DatabaseCallTask dbCall = new DatabaseCallTask(db, 14, key);
        Object objPerformTransaction = MediaHelpers.performTransaction((CoreDatabase_Impl) db.database, dbCall, continuation);
        // performTransaction returns COROUTINE_SUSPENDED when it has to suspend. That marker is
        // passed up so the caller suspends too, and any other result is reported as Unit.
        return (objPerformTransaction != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objPerformTransaction);
    }

    public Object observeResults(ThemeConfig themeConfig, Continuation continuation) {
        StateManager db = getDatabase().searchResultDao();
        String key = this.engine.getKey();
        db.getClass();
        TreeMap treeMap = SqlQuery.queryPool;
        // Binds one value, the engine key. Rows come back by ascending sort, the position
        // saveResponse wrote.
        SqlQuery query = RoomStatementFactory.acquire(1, "SELECT * FROM searchresult WHERE engine=? ORDER BY sort ASC");
        query.bindString(1, key);
        return new DaoHost(db, 3, query).execute(new DispatchAdapter(this, 3));
    }

    public Object saveResponse(SearchResponse searchResponse, int i, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        List<SearchResult> list = searchResponse.results;
        // A null or empty result list writes nothing and returns Unit at once.
        if (list == null || list.isEmpty()) {
            return unit;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i2 = 0;
        for (SearchResult searchResult : list) {
            int i3 = i2 + 1;
            // Guards the running index against int overflow.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SearchResult searchResult2 = searchResult;
            app.converter.SearchResult.Companion searchResultCompanion = app.converter.SearchResult.Companion;
            // The sort value is the item's index plus the offset i. With i = 20, the third result
            // gets sort 22, so a batch saved with offset 20 lists after one saved from 0.
            int i4 = i2 + i;
            searchResultCompanion.getClass();
            Intrinsics.checkNotNullParameter(searchResult2, "json");
            SearchEngine searchEngine = this.engine;
            Intrinsics.checkNotNullParameter(searchEngine, "engine");
            String url = searchResult2.getUrl();
            // The row id is the MD5 hex of the result URL, so two results with the same URL get
            // the same id.
            String strMd5Hex = AppUtils.md5Hex(url);
            List list2 = searchResult2.getAttachments();
            // Attachments are serialized only when present. A null or empty list is stored as
            // null.
            String str = (list2 == null || list2.isEmpty()) ? null : MapConverter.serialize(list2);
            String str2 = searchResult2.getContentType();
            String str3 = searchResult2.getContentDescription();
            String key = searchEngine.getKey();
            String str4 = searchResult2.getTitle();
            String str5 = searchResult2.getSummary();
            List list3 = searchResult2.getAuthors();
            Date date = searchResult2.getCreated();
            arrayList.add(new app.converter.SearchResult(strMd5Hex, key, url, str4, str5, list3, date, str2, str3, str, i4));
            i2 = i3;
        }
        StateManager db = getDatabase().searchResultDao();
        db.getClass();
        // All rows of this response are written together through DAO call kind 13 inside one
        // transaction.
        DatabaseCallTask dbCall = new DatabaseCallTask(db, 13, arrayList);
        Object objPerformTransaction = MediaHelpers.performTransaction((CoreDatabase_Impl) db.database, dbCall, continuation);
        return (objPerformTransaction != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objPerformTransaction);
    }
}
