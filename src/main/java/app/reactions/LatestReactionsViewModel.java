/*
 * Holds the state of the latest reactions screen. It keeps styles taken from the "style" entry of
 * its arguments, loading and refreshing flags, and a live list of reactions backed by the
 * database. The list is re-queried whenever the Profile or latestcomment table changes, and each
 * result is then mapped. Analytics report the page as REACTIONS.
 */
package app.reactions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import app.comments.CommentsScreen;

import app.search2.ChildContext;

import app.article2.AppServices;
import app.article2.DatabaseCallTask;

import java.util.Map;

import app.json3.JsonMaps;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.SwitchLambda;

import mappers.MapperLambda;

import app.analytics.PageInfo;

import app.media4.BaseAnalyticsViewModel;

public final class LatestReactionsViewModel extends BaseAnalyticsViewModel {
    public final ChildContext context;
    public final Map arguments;
    public final CommentsScreen styles;
    public final LiveData reactionsFlow;
    public final MutableLiveData mutableLoading;
    /**
     * loading is the same object as mutableLoading under a second name, and refreshing aliases
     * mutableRefreshing the same way; both start false.
     */
    public final MutableLiveData loading;
    public final MutableLiveData mutableRefreshing;
    public final MutableLiveData refreshing;
    public final Lazy lazyOptions;
    public final PageInfo style;
    public boolean loaded;
    /** Set by LatestReactionsLoader on its first run, so the router start and the refresh happen once. */
    public boolean started;

    public LatestReactionsViewModel(ChildContext childContext, Map map) {
        super(childContext);
        this.context = childContext;
        this.arguments = map;
        // With no arguments, or no map under "style", CommentsScreen gets null.
        CommentsScreen commentsScreen = new CommentsScreen(childContext, map != null ? (Map) JsonMaps.valueAtPath("style", map, true).cast(Map.class, true) : null);
        this.styles = commentsScreen;
        MutableLiveData mutableLiveData = new MutableLiveData(Boolean.FALSE);
        this.mutableLoading = mutableLiveData;
        this.loading = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData(Boolean.FALSE);
        this.mutableRefreshing = mutableLiveData2;
        this.refreshing = mutableLiveData2;
        this.lazyOptions = LazyKt.lazy(new SwitchLambda(this, 22));
        AppServices appServices = childContext.getDatabase().latestCommentDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM latestcomment", 0);
        RoomDatabase database = (CoreDatabase_Impl) appServices.database;
        // Room's invalidation tracker re-runs the latestcomment query in a transaction whenever
        // either table is invalidated. switchMap then swaps in the LiveData that MapperLambda
        // builds from each result.
        this.reactionsFlow = Transformations.switchMap(database.getInvalidationTracker().createLiveData(new String[]{"Profile", "latestcomment"}, true, new DatabaseCallTask(appServices, 7, query)), new MapperLambda(this, 6));
        this.style = PageInfo.REACTIONS;
    }

    @Override // app.media4.BaseAnalyticsViewModel
    public PageInfo getPageInfo() {
        return this.style;
    }
}
