/*
 * View model of an agenda screen for one channel. It reads the screen's JSON params and style, and
 * it tracks the selection count and the selected item. It builds top bar, delete button and
 * auto-mark values lazily through AgendaLazyProvider. It decides between one and two columns; with
 * two columns it launches a background load on the IO dispatcher. Child channel view models share
 * its style, its selected item and its grouping rule, which AgendaSectionGrouper reads while
 * paging.
 */
package agenda;

import app.agenda.AgendaStyle;
import app.agenda.GroupBy;
import app.analytics.ContentType;
import app.analytics.PageInfo;
import app.analytics.PageViewEventData;
import app.main.AppComponent;
import app.article2.TimelineSyncRepository;
import com.renmetix.tzorg.R;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import layout.ColumnPolicy;
import kotlin.LazyKt;
import app.media4.BaseAnalyticsViewModel;
import app.navbar.IconButton;
import app.navbar.NavigationBarConfig;
import content.PropertyKey;
import app.search2.ChannelContext;
import app.style.StyleKey;

import java.util.Map;
import java.util.Collections;

import androidx.lifecycle.MutableLiveData;
import app.network.g0_2;
import app.network.MutableObservableValue;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class AgendaViewModel extends BaseAnalyticsViewModel {
    /**
     * Assigned outside the constructor; it is left null here.
     */
    public ChannelContext bookmarksChannelContext;
    /**
     * updateTopBar reads this count, so callers set it before calling that method.
     */
    public int selectedCount;
    public final ChannelContext channel;
    public final Map params;
    public final TimelineSyncRepository channelStore;
    public final AgendaStyle sectionBuilder;
    public final boolean isTablet;
    /**
     * The router's toggle state passed through BooleanPassThrough. Channel view models expose it
     * under their own name.
     */
    public final app.network.ObservableList settingsFlow;
    /**
     * Holds the tapped item on tablets and starts empty. AgendaChannelViewModel.onClick writes it.
     */
    public final MutableLiveData selectedItem;
    public final kotlin.Lazy autoMarkAsRead;
    public final boolean multiColumn;
    /** Whether the pager has a second page (multi-column layout), so the tabs show. */
    public final boolean hasExtraPane;
    public final int columnCount;
    public final kotlin.Lazy topBarState;
    public final kotlin.Lazy deleteButton;
    public final PageInfo screenType;
    public final PageViewEventData screenSource;
    /** The launch of the agenda's own copy of the channel (multi-column layout), which the pager waits for. */
    public Job agendaLoad;

    public AgendaViewModel(ChannelContext context, Map params, TimelineSyncRepository channelStore) {
        super(context);

        channel = context;
        this.params = params;
        this.channelStore = channelStore;
        // Only a "style" value that casts to a Map is used. Without params the style is built with
        // a null map.
        sectionBuilder = new AgendaStyle(context, params != null ? (Map) JsonMaps.valueAtPath("style", params, true).castTo(Map.class, true) : null);
        // The device class comes from the app's boolean isTablet resource. It decides whether
        // channel cells get a click handler.
        this.isTablet = ((AppComponent) context.getRootContext().root.component).context.getResources().getBoolean(R.bool.isTablet);
        // The result is a list mapped from toggleState by a function that returns each Boolean
        // unchanged.
        settingsFlow = g0_2.l(context.getRouter().toggleState, BooleanPassThrough.INSTANCE);
        selectedItem = new MutableObservableValue(null);
        autoMarkAsRead = LazyKt.lazy(new AgendaLazyProvider(this, 0));

        // The column policy is read once; changing the settings later does not change these
        // fields.
        boolean multiColumn = new ColumnPolicy(context.getSettings(), context).isMultiColumn();
        this.multiColumn = multiColumn;
        this.hasExtraPane = multiColumn;
        // For example, a multi-column layout gives columnCount 2, hasExtraPane true and a launched
        // agendaLoad.
        columnCount = multiColumn ? 2 : 1;

        // Kind 2 builds the top bar config and kind 1 builds the delete button; see
        // AgendaLazyProvider.
        topBarState = LazyKt.lazy(new AgendaLazyProvider(this, 2));
        deleteButton = LazyKt.lazy(new AgendaLazyProvider(this, 1));
        screenType = PageInfo.ARTICLE_LIST;
        // The page-view event names this channel by its numeric id, written as a string.
        screenSource = new PageViewEventData(ContentType.CHANNEL, String.valueOf(context.channel.getId()));

        if (multiColumn) {
            CoroutineScope scope = g0_2.j(this);
            CoroutineScope scope1 = g0_2.j(this);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The job runs on the IO dispatcher inside the view model's scope, so it stops when
            // that scope is cancelled.
            agendaLoad = BuildersKt.launch(scope, scope1.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new ChannelAgendaLoader(this));
        }

        // The tab bar is switched explicitly either way, so it always follows
        // context.initialized at construction.
        if (context.initialized) {
            context.getRouter().resume();
        } else {
            context.getRouter().start();
        }
    }

    @Override
    public final PageViewEventData getContent() {
        return screenSource;
    }

    @Override
    public final PageInfo getPageInfo() {
        return screenType;
    }

    // The channel's group-by property wins, then the style's value, then grouping by day
    public final GroupBy resolveGroupBy() {
        JsonValue infoProperty = channel.channel.getInfoProperty(PropertyKey.GROUP_BY);
        String value = infoProperty != null ? (String) infoProperty.castTo(String.class, false) : null;

        // A channel property that is absent or cannot be cast leaves value null. The style is then
        // checked, and DAY is the last fallback.
        GroupBy grouping = GroupBy.fromValue(value);
        if (grouping == null) {
            AgendaStyle style = this.sectionBuilder;
            String styleValue = style.getStringProperty(StyleKey.GROUP_BY);

            GroupBy styleGrouping = GroupBy.fromValue(styleValue);
            grouping = styleGrouping == null ? GroupBy.DAY : styleGrouping;
        }

        return grouping;
    }

    // Shows the delete button in the top bar while items are selected
    public final void updateTopBar() {
        int selectedCount = this.selectedCount;
        androidx.lifecycle.MutableLiveData topBar = this.pageState;
        kotlin.Lazy topBarState = this.topBarState;

        // With no selection the plain lazy config is restored. This also removes a delete button
        // that an earlier call added.
        if (selectedCount == 0) {
            utils.DrawableUtils.setValue(topBar, (NavigationBarConfig) topBarState.getValue());
        } else {
            // The delete button is appended after the config's own buttons. Because the base
            // config comes from the lazy, repeated calls never add a second delete button.
            utils.DrawableUtils.setValue(topBar,
                    NavigationBarConfig.copy((NavigationBarConfig) topBarState.getValue(), null, null,
                    kotlin.collections.CollectionsKt.plus(((NavigationBarConfig) topBarState.getValue()).buttons, Collections.singletonList((IconButton) deleteButton.getValue())), false, 2031));
        }
    }
}
