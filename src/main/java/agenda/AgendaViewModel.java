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
import app.work.E_2;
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

public final class AgendaViewModel extends BaseAnalyticsViewModel {
    public ChannelContext bookmarksChannelContext;
    public int selectedCount;
    public final ChannelContext channel;
    public final Map params;
    public final TimelineSyncRepository channelStore;
    public final AgendaStyle sectionBuilder;
    public final boolean isTablet;
    public final app.network.ObservableList settingsFlow;
    public final MutableLiveData selectedItem;
    public final nb.p_2 autoMarkAsRead;
    public final boolean multiColumn;
    /** Whether the pager has a second page (multi-column layout), so the tabs show. */
    public final boolean hasExtraPane;
    public final int columnCount;
    public final nb.p_2 topBarState;
    public final nb.p_2 deleteButton;
    public final PageInfo screenType;
    public final PageViewEventData screenSource;
    /** The launch of the agenda's own copy of the channel (multi-column layout), which the pager waits for. */
    public Rc.v0_2 agendaLoad;

    public AgendaViewModel(ChannelContext context, Map params, TimelineSyncRepository channelStore) {
        super(context);

        channel = context;
        this.params = params;
        this.channelStore = channelStore;
        // The style comes from the "style" path of params, and without params it gets a null map.
        sectionBuilder = new AgendaStyle(context, params != null ? (Map) JsonMaps.valueAtPath("style", params, true).castTo(Map.class, true) : null);
        // Read once from the isTablet resource. Child channel models wire click handling from this
        // flag.
        this.isTablet = ((AppComponent) context.getRootContext().root.component).context.getResources().getBoolean(R.bool.isTablet);
        settingsFlow = g0_2.l(context.getRouter().toggleState, BooleanPassThrough.INSTANCE);
        selectedItem = new MutableObservableValue(null);
        // Lazy kinds 0, 2 and 1 must match the cases in AgendaLazyProvider.
        autoMarkAsRead = E_2.B(new AgendaLazyProvider(this, 0));

        boolean multiColumn = new ColumnPolicy(context.getSettings(), context).isMultiColumn();
        this.multiColumn = multiColumn;
        this.hasExtraPane = multiColumn;
        // Two columns in multi-column layout, otherwise one.
        columnCount = multiColumn ? 2 : 1;

        topBarState = E_2.B(new AgendaLazyProvider(this, 2));
        deleteButton = E_2.B(new AgendaLazyProvider(this, 1));
        screenType = PageInfo.ARTICLE_LIST;
        screenSource = new PageViewEventData(ContentType.CHANNEL, String.valueOf(context.channel.getId()));

        // The launch block starts only in multi-column layout.
        if (multiColumn) {
            z2.a_2 scope = g0_2.j(this);
            z2.a_2 scope1 = g0_2.j(this);
            Yc.c_2 dispatcher = Rc.L_2.c;
            agendaLoad = Rc.D_2.x(scope, scope1.i.E(dispatcher), new ChannelAgendaLoader(this), 2);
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
        nb.p_2 topBarState = this.topBarState;

        // With nothing selected, the plain top bar is restored. Otherwise the delete button is
        // appended to a copy of the lazy state, so repeated calls never stack more than one delete
        // button.
        if (selectedCount == 0) {
            Hb.H_2.d(topBar, (NavigationBarConfig) topBarState.getValue());
        } else {
            Hb.H_2.d(topBar,
                    NavigationBarConfig.copy((NavigationBarConfig) topBarState.getValue(), null, null,
                    ob.o_2.Q0(((NavigationBarConfig) topBarState.getValue()).buttons, Collections.singletonList((IconButton) deleteButton.getValue())), false, 2031));
        }
    }
}
