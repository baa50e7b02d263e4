package agenda;

import kotlin.jvm.internal.Intrinsics;
import app.agenda.AgendaStyle;
import binding.ArgumentBinder;
import app.channelfilter.ChannelType;
import click.ClickHandler;
import com.renmetix.androidcore.engine.database.entity.Channel;
import debug.CountReference;
import app.magazine.ArticleAuthors;
import app.media4.BaseAnalyticsViewModel;
import app.search2.ChannelContext;
import app.text.BaseTextUtils;

import java.util.Date;

import app.network.g0_2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Per-channel list model that takes grouping, style, tablet flag and settings flow from the parent
 * AgendaViewModel.
 */
public final class AgendaChannelViewModel extends BaseAnalyticsViewModel {
    public final ChannelContext dataSource;
    public final AgendaViewModel parentModel;
    public final androidx.lifecycle.MutableLiveData selection;
    public final androidx.lifecycle.MediatorLiveData articleLoader;
    public final AgendaStyle groupState;
    public final androidx.lifecycle.LiveData pagingFlow;
    public Date lastVisitDate;
    public final ClickHandler onClickAction;
    /** pagingFlow under the name the agenda's empty view reads the loaded cells by. */
    public final androidx.lifecycle.LiveData cellData;
    /** Set while the first page loads (the pager's flag; the bookmarks channel has no pager). */
    public final androidx.lifecycle.LiveData loading;

    public AgendaChannelViewModel(ChannelContext context, AgendaViewModel agendaViewModel) {
        super(context);

        Intrinsics.checkNotNullParameter(agendaViewModel, "agendaViewModel");

        dataSource = context;
        parentModel = agendaViewModel;
        selection = new app.network.MutableObservableValue(Boolean.FALSE);
        // This field holds the parent's settings flow. The pager given to createPagingFlow below
        // is the local articleLoader, not this field.
        articleLoader = agendaViewModel.settingsFlow;
        groupState = agendaViewModel.sectionBuilder;

        androidx.paging.PagedList.Config settings = new androidx.paging.PagedList.Config.Builder().setPageSize(30).setPrefetchDistance(10).setEnablePlaceholders(false).setMaxSize(90).build();

        Channel channel = context.channel;
        ChannelType bookmarks = ChannelType.BOOKMARKS;
        // The bookmarks channel has no pager for loading further articles
        ArticleAuthors articleLoader = null;
        if (!Intrinsics.areEqual(channel.getCategory(), "bookmarks_channel")) {
            // Keep the name and descriptor strings in step with countDataSourceArticles if it is
            // renamed or its signature changes.
            CountReference countFn = new CountReference(
                1,
                this,
                AgendaChannelViewModel.class,
                "countDataSourceArticles",
                "countDataSourceArticles(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                1
            );

            CoroutineScope scopeHolder = g0_2.j(this);

            articleLoader = new ArticleAuthors(context, countFn, scopeHolder);
        }

        ClickHandler clickHandler = null;
        // Click handling is wired only on tablets; otherwise onClickAction stays null.
        if (agendaViewModel.isTablet) {
            clickHandler = new ClickHandler(2, this, AgendaChannelViewModel.class, "onClick", "onClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0, 11);
        }
        onClickAction = clickHandler;

        // Each row is wrapped first, then every loaded list is grouped into dated sections.
        androidx.paging.DataSource.Factory articleCells = context.getDatabase().articleDao()
            .queryByChannel(channel.getCategory(), channel.getId())
            .map(new AgendaSectionGrouper(this, 0));

        androidx.paging.DataSource.Factory groupedCells = articleCells.mapByPage(new AgendaSectionGrouper(this, 1));
        // Each page is grouped on its own; a new data source (a refresh) starts with no last date.
        pagingFlow = ArgumentBinder.createPagingFlow(new androidx.paging.DataSource.Factory() {
            @Override
            public androidx.paging.DataSource create() {
                lastVisitDate = null;
                return groupedCells.create();
            }
        }, settings, articleLoader, 10);
        cellData = pagingFlow;
        loading = articleLoader != null ? articleLoader.loadingFlag : new app.network.MutableObservableValue(Boolean.FALSE);
    }

    /**
     * How many articles the channel holds (the pager's count of the articles already listed): the
     * suspend function the count reference above names.
     */
    public final Object countDataSourceArticles(kotlin.coroutines.Continuation continuation) {
        Channel channel = this.dataSource.channel;
        return this.dataSource.getDatabase().articleDao().loadCategoryCount(channel.getId(), channel.getCategory(), continuation);
    }

    /**
     * The tablet click handler of an agenda row (the click reference built in the constructor):
     * the tapped item becomes the agenda's selected item, which the screen shows in its detail
     * pane.
     */
    public final void onClick(android.view.View view, app.search2.ChildContext itemContext) {
        utils.DrawableUtils.setValue(this.parentModel.selectedItem, itemContext);
    }
}
