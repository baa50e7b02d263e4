package app.article.ui;

import app.main.AppComponent;
import app.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutines.Dispatchers;
import app.decoration.MagazineGridLayout;
import app.gallery.SwipeDeleteCallback;
import app.lambda.ObjectRef;
import app.lambda.ViewModelLambda;
import app.chat.ui.SwipeRemoveLambda;
import app.media4.BaseAnalyticsViewModel;
import app.media4.TrackedLiveData;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.style.IconKey;
import app.style.IconSource;
import app.style.StyleKey;
import utils.DrawableUtils;
import app.article2.TimelineSyncRepository;
import scopes.CloseableScope;
import app.work.CursorColumns;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.renmetix.androidcore.engine.bookmarks.Bookmark;
import com.renmetix.androidcore.engine.database.entity.Channel;

import access.DaoHost;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.sqlite.db.SimpleSQLiteQuery;
import app.crashlytics.internal.DispatchAdapter;
import app.theme.ScreenStyle;
import binding.ArgumentBinder;
import java.util.List;

/**
 * View model for the bookmarks screen. It holds the query, the bookmark list derived from it, the
 * events stream, and a swipe callback built with the error colour.
 */
public final class BookmarksViewModel extends BaseAnalyticsViewModel {

    public final ChannelContext host;
    public final MagazineGridLayout resources;
    public final TimelineSyncRepository settings;
    public final ConstantState loading;
    public final ConstantState query;
    public final TrackedLiveData events;
    public final ObservableList bookmarks;
    /** The rows of the current query's bookmark list, which the screen shows and its swipe reads. */
    public final ObservableList cells;
    /** Whether that list holds no rows (the screen then shows its empty view). */
    public final ObservableList empty;
    /** The screen's own style: its search field and loading indicator. */
    public final ScreenStyle style;
    public final Lazy bookmarksState;

    public final SwipeDeleteCallback swipeCallback;
    /** The search field's listener: edits become the query after a pause, a submit at once. */
    public final Lazy queryListener = LazyKt.lazy(() -> new BookmarkTextCallback(this, 0));
    public kotlinx.coroutines.Job loadJob;
    public LorvaTo article;
    public Bookmark bookmark;

    public BookmarksViewModel(ChannelContext context, MagazineGridLayout magazineGridLayout, TimelineSyncRepository timelineSyncRepository) {
        super(context);
        this.host = context;
        this.resources = magazineGridLayout;
        this.settings = timelineSyncRepository;
        this.loading = new ConstantState(Boolean.TRUE);
        this.query = new ConstantState();
        this.events = new TrackedLiveData();
        this.bookmarksState = CursorColumns.lazy(new ViewModelLambda(this, 14));
        CloseableScope scopeHolder = FlowBuildersKt.getViewModelScope(this);
        CloseableScope scopeHolder2 = FlowBuildersKt.getViewModelScope(this);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.IO;
        // This is launched on Dispatchers.IO from inside the constructor. ChannelRefresher can
        // therefore run before bookmarks and swipeCallback below are assigned.
        BuildersKt.launch(scopeHolder, scopeHolder2.coroutineContext.plus(coroutineDispatcher), new ChannelRefresher(this, null), 2);
        this.bookmarks = FlowBuildersKt.map(this.query, new ObjectRef(this, 13));
        this.cells = FlowBuildersKt.switchMap(this.bookmarks, rows -> rows);
        this.empty = FlowBuildersKt.map(this.cells, rows -> rows != null && ((List) rows).isEmpty());
        this.style = new ScreenStyle(context, magazineGridLayout.customProperties);
        // query is set only after bookmarks is mapped from it, so the mapping already exists when
        // this first null value is posted.
        DrawableUtils.setValue(this.query, null);
        IconKey iconKey = IconSource.defaultKey;
        // The error colour is read from the layout once, at construction.
        int i = magazineGridLayout.getColorProperty(StyleKey.ERROR_COLOR);
        this.swipeCallback = new SwipeDeleteCallback(((AppComponent) context.getRootContext().root.component).context, i, new SwipeRemoveLambda(this, 1));
    }

    /**
     * The bookmarks channel's stored articles whose title holds the query (all of them without
     * one), in the channel's order, each as its cell in this screen's layout (DispatchAdapter kind
     * 1): ObjectRef kind 13 maps the query through this.
     */
    public final LiveData rowsFor(String query) {
        Channel channel = host.channel;
        boolean filtered = query != null && !query.isEmpty();
        String sql = "SELECT * FROM article WHERE channelId=? AND channelCategory=?" + (filtered ? " AND title LIKE ?" : "")
                + " ORDER BY sort ASC, cdate DESC, id DESC";
        Object[] args = filtered ? new Object[]{channel.getId(), channel.getCategory(), "%" + query + "%"}
                : new Object[]{channel.getId(), channel.getCategory()};
        DataSource.Factory rows = new DaoHost(host.getDatabase().articleDao(), 1, new SimpleSQLiteQuery(sql, args))
                .map(new DispatchAdapter(this, 1));
        return ArgumentBinder.createPagingFlow(rows, new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build(), null, 10);
    }
}
