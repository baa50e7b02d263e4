/*
 * Holds the search screen's state as observable values that the screen's bindings read: the query,
 * the engines to search, the per-engine filter choices, the selected channel and the status text.
 * The constructor builds the engine list from the configured engines. When params carry a
 * non-empty tag, it uses the relevance engine alone, with the tag as query and a search launched
 * at once. Changes to the filter arguments, the first engine and the selected channel id feed the
 * mediator, which hasTitle and isIdle derive from, and also recount filterCount. The channel and
 * single-engine selections feed titleMediator. Many public fields are aliases for the same state
 * objects.
 */
package app.search4;

import kotlin.jvm.internal.Intrinsics;

import utils.DrawableUtils;

import app.analytics.PageInfo;
import app.article.metadata.SearchScreenMode;
import app.article.metadata.SearchContent;
import app.article.ui.ForwardingAdapter;
import app.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.decoration.ThemeConfig;
import app.json3.JsonMaps;
import app.media4.BaseAnalyticsViewModel;
import app.media4.TrackedLiveData;
import app.network.ConstantState;
import app.network.LiveDataHelpers;
import app.search.SearchFilterValue;
import app.channels.search.SearchFilterSelectionItem;
import app.network.ObservableList;
import app.network.ObservableValue;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.SearchEngineContext;
import app.search2.SearchResultSaver;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.androidcore.engine.feature.SearchEngineResultsType;
import com.renmetix.androidcore.engine.feature.SearchEnginesConfiguration;
import com.renmetix.androidcore.engine.search.json.SearchRequestBody;

import i18n.StringKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;

import app.collections.MapUtils;
import collections.MapsKt;

import kotlinx.coroutines.Job;


public final class SearchViewModel extends BaseAnalyticsViewModel {
    public Job searchState;
    public String lastQuery;
    public SearchRequestBody requestBody;
    public final ConstantState queryText;
    public final ConstantState channelLive;
    public final ConstantState selectedChannel;
    public final ConstantState selectionLive;
    public final ConstantState firstEngineLive;
    public final ConstantState filterArgsLive;
    /**
     * The same object as loadingLive, starting at false.
     */
    public final ConstantState loading;
    public final ConstantState loadingLive;
    public final Lazy engineLazy;
    public final Lazy channelLazy;
    public final ConstantState filterArgs;
    public final ConstantState selectedChannelId;
    public final Lazy topicLazy;
    public final Lazy sourceLazy;
    public final Lazy resultLazy;
    public final Lazy<SearchFilterSelectionItem> statusLazy;
    public final Lazy idleLazy;
    public final ObservableList mediator;
    public final ObservableList titleMediator;
    public final TrackedLiveData tracker;
    public final ChildContext context;
    /**
     * A title source mapped from selectionLive, present only when exactly one engine was
     * configured without a tag; null otherwise.
     */
    public final ObservableList singleEngineLive;
    /**
     * The non-empty tag from params, which became the query; null when the screen was opened
     * without one.
     */
    public final String tag;
    public final Map params;
    public final SearchContent settings;
    /**
     * The engine wrappers in configured order; the first one seeds firstEngineLive and is the
     * default engine for countFilters.
     */
    public final List<SearchEngineContext> engines;
    public final ObservableList hasTitle;
    public final ConstantState selectedChannelIdLive;
    public final ObservableList isIdle;
    public LinkedHashMap filterMap;
    /** The time filter of the last search request; the search runs again when another is chosen. */
    public SearchFilterValue searchJob;
    /**
     * True only for an untagged screen whose settings mode is ADVANCED.
     */
    public final boolean isAdvanced;
    public LinkedHashMap pendingFilters;
    public final ThemeConfig styleController;
    public final PageInfo pageInfo;
    /** Set by SearchPagerSetup on its first run, so the navigation bar and the first search are set up once. */
    public boolean started;
    /** The "filterKey" of the custom engine filter screen's params, which its filter list is built with (CustomEngineFilterInit sets it, AppBarTableBinding reads it). */
    public String currentTag;
    /** The number of filters chosen for the selected engine, with the time option: the filter button's badge. */
    public final ObservableValue<Integer> filterCount;

    /*
     * The values above under the names the search screen's bindings read them by: the engines as
     * the pager's pages, the filter button's tint, the filter screen's table and bar, the chosen
     * filters and the selected engine.
     */
    public final List<SearchEngineContext> sections;
    public final ObservableList filterIconTint;
    public final Lazy resultsModel;
    public final Lazy navBarConfig;
    public final Lazy result;
    public final ConstantState filters;
    public final ConstantState firstEngine;
    public final ConstantState selectedEngine;
    public final ConstantState selectedSection;
    /** What hosts the search's context, which the search screen reports its stop to. */
    public final hosts.ContextHost host;

    public SearchViewModel(ChildContext context, Map params) {
        super(context);
        this.context = context;
        this.params = params;
        Map orignalDict;
        if (params != null) {
            // The "style" entry of params, read as a map, configures ThemeConfig; without params
            // the theme gets a null map.
            orignalDict = (Map) JsonMaps.valueAtPath("style", params, true).valueAs(Map.class, true);
        } else {
            orignalDict = null;
        }

        this.styleController = new ThemeConfig(context, orignalDict);

        this.loadingLive = new ConstantState(Boolean.FALSE);
        this.loading = this.loadingLive;
        this.queryText = new ConstantState();
        this.settings = new SearchContent(context.getAppConfig(), context);
        this.tracker = new TrackedLiveData();
        this.selectionLive = new ConstantState();
        this.filterMap = new LinkedHashMap();

        // Lazy-loaded engine
        this.engineLazy = (CursorColumns.lazy(new SearchViewModelProvider(this, 4)));

        // Mapped from queryText; the results are not kept
        LiveDataHelpers.map(this.queryText, new SearchViewModelHandler(this, 8));
        LiveDataHelpers.map(this.queryText, new SearchViewModelHandler(this, 7));

        // Lazy-loaded channel context
        this.channelLazy = (CursorColumns.lazy(new SearchViewModelProvider(this, 5)));

        // Initialize mediator and LiveData fields
        this.mediator = new ObservableList();
        this.channelLive = new ConstantState((Object)null);
        this.selectedChannel = this.channelLive;
        this.filterArgsLive = new ConstantState();
        this.filterArgs = this.filterArgsLive;
        this.pendingFilters = new LinkedHashMap();
        this.titleMediator = new ObservableList();
        this.selectedChannelIdLive = new ConstantState((Object)null);
        this.selectedChannelId = this.selectedChannelIdLive;
        this.firstEngineLive = new ConstantState();

        // Lazy-loaded delegates
        this.topicLazy = (CursorColumns.lazy(new SearchViewModelProvider(this, 0)));
        this.statusLazy = (CursorColumns.lazy(new SearchViewModelProvider(this, 1)));
        this.sourceLazy = (CursorColumns.lazy(new SearchViewModelProvider(this, 2)));
        this.resultLazy = (CursorColumns.lazy(new SearchViewModelProvider(this, 3)));
        this.idleLazy = (CursorColumns.lazy(new SearchViewModelProvider(this, 6)));

        // Derived from the mediator
        this.hasTitle = LiveDataHelpers.map(this.mediator, new SearchViewModelHandler(this, 9));
        this.isIdle = LiveDataHelpers.map(this.mediator, new SearchViewModelHandler(this, 10));

        // Assign pageInfo
        this.pageInfo = PageInfo.SEARCH;

        // Process tag parameter
        String tag;
        if (params != null) {
            tag = (String) JsonMaps.valueAtPath("tag", params, true).valueAs(String.class, true);
        } else {
            tag = null;
        }

        // A null or empty tag chooses the configured engines; any other tag limits the search to
        // the relevance engine with the tag as query.
        if (tag == null || tag.length() == 0) {
            // No tag: configure engines from configuration or relevanceEngine
            SearchEnginesConfiguration configuration = SearchContent.configuration;
            // Without a search engine configuration, the list falls back to the relevance engine
            // alone.
            Object engineSource = (configuration != null) ? configuration.getEngines() : kotlin.collections.CollectionsKt.listOf(SearchContent.relevanceEngine);

            // Transform engines into SearchEngineContext or SearchResultSaver
            List engineList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable<?>) engineSource, 10));
            for (Object engineObj : (Iterable<?>) engineSource) {
                SearchEngine engine = (SearchEngine) engineObj;
                ChildContext ctx = this.context;
                Intrinsics.checkNotNullParameter(engine, "engine");
                Intrinsics.checkNotNullParameter(ctx, "parent");
                // Engines whose results type is platformArticles are wrapped as SearchResultSaver,
                // all others as SearchEngineContext; the tagged engine below is wrapped by the
                // same rule.
                engineList.add(
                        engine.getType() == SearchEngineResultsType.platformArticles
                                ? new SearchResultSaver(engine, ctx)
                                : new SearchEngineContext(engine, ctx)
                );
            }

            this.engines = engineList;
            // With one engine, the title follows that engine's selection through
            // SearchCallbacks.mapFirstValue; with several engines there is no such source.
            this.singleEngineLive = engineList.size() == 1
                    ? LiveDataHelpers.map(this.selectionLive, SearchCallbacks.mapFirstValue)
                    : null;

            this.isAdvanced = (this.settings.mode == SearchScreenMode.ADVANCED);
            // An untagged screen starts with an empty query.
            DrawableUtils.setValue(this.queryText, null);
            this.tag = null;
        } else {
            // Non-empty tag: configure engines with tag as query
            SearchEngine engine = SearchContent.relevanceEngine;
            Intrinsics.checkNotNullParameter(engine, "engine");
            List wrappedEngine = kotlin.collections.CollectionsKt.listOf(
                    engine.getType() == SearchEngineResultsType.platformArticles
                            ? new SearchResultSaver(engine, this.context)
                            : new SearchEngineContext(engine, this.context)
            );
            this.engines = wrappedEngine;
            this.isAdvanced = false;
            this.singleEngineLive = null;
            this.tag = tag;
            DrawableUtils.setValue(this.queryText, tag);

            // Launch coroutine for the tag
            BuildersKt.launch(LiveDataHelpers.viewModelScope(this), null, new SearchRequestCoroutine(null, tag, this, null), 3);
        }

        // Setup mediator sources
        this.mediator.addSource(this.filterArgs, new ForwardingAdapter(new SearchViewModelHandler(this, 0), 18));
        this.mediator.addSource(this.firstEngineLive, new ForwardingAdapter(new SearchViewModelHandler(this, 1), 18));
        this.mediator.addSource(this.selectedChannelId, new ForwardingAdapter(new SearchViewModelHandler(this, 2), 18));
        this.titleMediator.addSource(this.selectedChannel, new ForwardingAdapter(new SearchViewModelHandler(this, 3), 18));
        // Without a single-engine source, the title mediator follows the selected channel only.
        if (this.singleEngineLive != null) {
            this.titleMediator.addSource(this.singleEngineLive, new ForwardingAdapter(new SearchViewModelHandler(this, 4), 18));
        }

        SearchEngineContext firstEngine = null;
        // An empty engine list makes get(0) throw; the exception is swallowed and firstEngineLive
        // is left without a value.
        try {
            firstEngine = (SearchEngineContext) this.engines.get(0);
        } catch (Throwable ignored) {
        }
        if (firstEngine != null) {
            DrawableUtils.setValue(this.firstEngineLive, firstEngine);
        }

        this.filterCount = new ObservableValue<>(0);
        // The badge is recounted whenever any of the three inputs it depends on changes.
        this.filterCount.addSource(this.filterArgs, value -> countFilters());
        this.filterCount.addSource(this.firstEngineLive, value -> countFilters());
        this.filterCount.addSource(this.selectedChannelId, value -> countFilters());
        // These are aliases. firstEngine, selectedEngine and selectedSection are all
        // firstEngineLive, so a value set through any of them is seen by all of them and reaches
        // the same mediator and filterCount sources.
        this.sections = this.engines;
        this.filterIconTint = this.hasTitle;
        // resultsModel is the topic lazy, while navBarConfig and result share the result lazy.
        this.resultsModel = this.topicLazy;
        this.navBarConfig = this.resultLazy;
        this.result = this.resultLazy;
        this.filters = this.filterArgs;
        this.firstEngine = this.firstEngineLive;
        this.selectedEngine = this.firstEngineLive;
        this.selectedSection = this.firstEngineLive;
        this.host = context.getHost();

        // Initialize channelLive
        ChannelContext channelContext = (ChannelContext) this.channelLazy.getValue();
        // The channel context may be null; selectedChannel is this same object, so the
        // titleMediator source attached above is registered for this value.
        DrawableUtils.setValue(this.channelLive, channelContext);

        // Update filterArgsLive if channelContext exists
        ChannelContext channel = (ChannelContext) this.channelLazy.getValue();
        // With both a channel and a first engine, the filter arguments are copied, or started
        // empty, and the engine's entry is replaced by a channels filter holding the channel id as
        // a string. For example, engine key "news" and channel 42 give {news: {channels: ["42"]}},
        // and any earlier filters for that engine are dropped.
        if (channel != null) {
            SearchEngineContext queueContext = (SearchEngineContext) this.firstEngineLive.getValue();
            if (queueContext != null) {
                Map filterArgsValue = (Map) this.filterArgsLive.getValue();
                Map queueName = filterArgsValue != null
                        ? MapUtils.toMutableMap(filterArgsValue)
                        : new LinkedHashMap();
                String key = queueContext.engine.getKey();
                Pair entry = new Pair(
                        "channels",
                        kotlin.collections.CollectionsKt.listOf(String.valueOf(channel.channel.getId()))
                );
                queueName.put(key, MapsKt.mapOf(entry));
                // Setting the copy instead of mutating the old map gives filterArgsLive a new
                // value, which its mediator and filterCount sources are registered for.
                DrawableUtils.setValue(this.filterArgsLive, queueName);
            }
        }
    }

    /**
     * Builds the status line for titleMediator. The channel's localized title, or the translated
     * SEARCH_CHANNEL_FILTER_ALL text when there is no channel or title, goes into the idle
     * template when count is 0 or the query is null or blank, and into the status template
     * otherwise.
     */
    public static final void updateStatusText(SearchViewModel viewModel, ChannelContext channelContext, int count) {
        ChildContext context = viewModel.context;
        String channelName = channelContext != null && channelContext.channel != null
                ? channelContext.channel.localizedTitle(context.getSettingsManager())
                : null;
        if (channelName == null) {
            channelName = context.getSettingsManager().translateKey(StringKey.SEARCH_CHANNEL_FILTER_ALL);
        }

        String statusTemplate;
        if (count == 0 || viewModel.queryText.getValue() == null || kotlin.text.StringsKt.isBlank((CharSequence) viewModel.queryText.getValue())) {
            statusTemplate = context.getSettingsManager().translateKey(StringKey.SEARCH_IDLE_TEXT);
            statusTemplate = statusTemplate.replace("%@", channelName);
        } else {
            statusTemplate = context.getSettingsManager().translateKey(StringKey.SEARCH_STATUS_TEXT);
            // %d is replaced before %@, so a channel name containing %d is left intact.
            // String.replace swaps every occurrence, so count 5 and channel Sports turn a template
            // like "%d results in %@" into "5 results in Sports".
            statusTemplate = statusTemplate.replace("%d", String.valueOf(count));
            statusTemplate = statusTemplate.replace("%@", channelName);
        }

        DrawableUtils.setValue(viewModel.titleMediator, statusTemplate);
    }

    /**
     * The selected engine's filters that hold values (the first engine's while none is selected),
     * and one more for a chosen time option, as the filter flag counts them.
     */
    private void countFilters() {
        // While no engine is selected the first configured one is used; with no engines at all,
        // only the channel check can add to the count.
        SearchEngineContext current = (SearchEngineContext) this.firstEngineLive.getValue();
        if (current == null && !this.engines.isEmpty()) {
            current = this.engines.get(0);
        }
        Map chosen = (Map) this.filterArgs.getValue();
        Map engineFilters = chosen != null && current != null ? (Map) chosen.get(current.engine.getKey()) : null;
        int count = 0;
        if (engineFilters != null) {
            // Each filter value must be a Collection and counts once when non-empty, so {channels:
            // ["42"], types: []} counts 1.
            for (Object values : engineFilters.values()) {
                if (!((java.util.Collection) values).isEmpty()) {
                    count++;
                }
            }
        }
        // A selected channel id adds one more, so the example above with a channel selected gives
        // 2.
        if (this.selectedChannelId.getValue() != null) {
            count++;
        }
        DrawableUtils.setValue(this.filterCount, count);
    }

    @Override
    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    @Override
    protected final void onCleared() {
        // Launched on GlobalScope with the IO dispatcher, so the SearchItemsIterator work is not
        // tied to this view model's scope and can run after it is cleared.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.IO, new SearchItemsIterator(this, null), 2);
    }
}
