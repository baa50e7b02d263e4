/*
 * Backs a people finder list. The query lives in profilesSource, and three streams derive from it:
 * a Boolean saying whether the query is long enough, the search results, and a second query-driven
 * live data, both of the last two produced on the IO dispatcher. The two live data streams run
 * under the shared job. A new distinct query cancels and replaces that job, and release cancels it
 * too. The constructor starts a ProfileLoadingRunner and seeds the query with null. loadContent,
 * guarded by hasPendingView until reset clears it, starts or resumes the router, publishes the top
 * bar config to pageState and requests a profile sync.
 */
package app.profile.search;

import app.search2.ActionConfig;
import app.search2.ChannelContext;
import android.view.View;
import app.search2.ChildContext;
import app.search2.ProfileContext2;
import app.search2.ProfileCollectionContext2;

import androidx.paging.PagedList;

import utils.DrawableUtils;

import app.article2.ChannelSourceDao;


import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;
import com.renmetix.tzorg.R;

import app.work.CursorColumns;

import java.util.List;
import java.util.Map;
import java.util.Collections;

import app.media4.BaseAnalyticsViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import app.network.ObservableValue;
import app.network.ObservableList;
import app.network.ConstantState;
import app.network.FlowBuildersKt;

import app.main.AppComponent;
import app.profiles.ProfileListCell;
import app.grid.cell.ProfileCell;
import app.navbar.NavigationBarConfig;
import app.navbar.IconButton;
import app.article.metadata.PeopleFinderConfig;
import app.converter.ProfileCollectionType;
import app.analytics.PageViewEventData;
import app.analytics.PageInfo;
import app.analytics.ContentType;
import app.json3.JsonMaps;
import app.profiles2.ProfileRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.text.BaseTextUtils;
import click.ClickHandler;
import app.conversations.PermissionRequester;
import app.wizard.TopBarPage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

public class PeopleFinderViewModel extends BaseAnalyticsViewModel {
    /**
     * True only for PEOPLE_FINDER_2 collections.
     */
    public final boolean peopleFinderMode;
    public final boolean isTablet;
    public final ConstantState isLoading;
    /**
     * For CHANNEL_BASED collections this is the isLoading object itself, which starts false.
     * Otherwise it is the router's loadingState passed through BooleanIdentity.
     */
    public final ConstantState filteredProfiles;
    public final ConstantState searchActive;
    public final ObservableList profilesState;
    public final ObservableList emptyState;
    public final ProfileCollectionContext2 context;
    public final Map arguments;
    /**
     * Set only for PEOPLE_FINDER_2 or MESSENGER collections. When it is null, fetchProfiles syncs
     * nothing.
     */
    public final ProfileCollection peopleCollection;
    public final ConstantState profilesSource;
    /**
     * Stays null until assigned elsewhere; refreshProfiles does nothing before then.
     */
    public ProfileCollection searchResultsCollection;
    public Job pendingTask;
    public final ObservableList letterSections;
    public final Lazy headerLazy;
    public final Lazy footerLazy;
    public final ConstantState searchText;
    public final ClickHandler clickListener;
    public final ConstantState selectedProfile;
    public final ConstantState selectedProfileFlow;
    public final PagedList.Config pagingConfig;
    public final PageInfo searchType;
    public final PageViewEventData searchSource;
    /**
     * Parent job of the search streams. SearchLambda kind 0 cancels it and swaps in a fresh one on
     * each new query.
     */
    public CompletableJob job;
    /**
     * Cached birthdays button. While it is null, loadContent launches a BirthdaysLoader instead of
     * publishing the config directly.
     */
    public IconButton iconButton;

    public PeopleFinderViewModel(ProfileCollectionContext2 context, Map route) {
        super(context);
        this.context = context;
        this.arguments = route;
        // The tablet flag comes from a resource boolean, so it follows the device's resource
        // configuration.
        this.isTablet = ((AppComponent) context.getRootContext().root.component).context.getResources().getBoolean(R.bool.isTablet);
        this.isLoading = new ConstantState(Boolean.FALSE);
        ProfileCollection collection = context.collection;
        this.filteredProfiles = collection.getType() == ProfileCollectionType.CHANNEL_BASED ? isLoading : FlowBuildersKt.map(context.getRouter().loadingState, BooleanIdentity.IDENTITY);
        this.searchActive = new ConstantState(Boolean.FALSE);
        this.peopleFinderMode = collection.getType() == ProfileCollectionType.PEOPLE_FINDER_2;
        peopleCollection = (collection.getType() == ProfileCollectionType.PEOPLE_FINDER_2 || collection.getType() == ProfileCollectionType.MESSENGER) ? collection : null;
        profilesSource = new ConstantState();
        this.job = JobKt.Job(null);
        this.searchText = new ConstantState("");
        // Both are lazy, so the header and footer are built only when first accessed. The header
        // uses FactoryLambda kind 1 and the footer kind 0.
        headerLazy = CursorColumns.lazy(new FactoryLambda(this, 1));
        footerLazy = CursorColumns.lazy(new FactoryLambda(this, 0));
        selectedProfile = new ConstantState(null);
        // Both fields refer to the same state object, so onProfileClick updates both views of it.
        selectedProfileFlow = selectedProfile;
        // Profile clicks are only handled here on tablets
        clickListener = isTablet ? new ClickHandler(2, this, PeopleFinderViewModel.class, "onProfileClick", "onProfileClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0, 6) : null;
        // Pages of 50 items with placeholders enabled.
        pagingConfig = new PagedList.Config.Builder().setPageSize(50).setEnablePlaceholders(true).build();
        // Each query maps to whether its length reaches the config's featureVersion. With
        // featureVersion 3, "ab" gives false, "abc" gives true and null gives false.
        letterSections = FlowBuildersKt.map(profilesSource, new SearchLambda(this, 1));
        // distinct keeps a repeated identical query from cancelling and restarting the running
        // search.
        profilesState = FlowBuildersKt.switchMap(FlowBuildersKt.distinct(profilesSource), new SearchLambda(this, 0));
        emptyState = FlowBuildersKt.switchMap(FlowBuildersKt.distinct(profilesSource), new SearchLambda(this, 2));
        searchType = PageInfo.PEOPLE_FINDER;
        ChildContext parent = context.parent;
        ChannelContext channelContext = parent instanceof ChannelContext ? (ChannelContext) parent : null;
        // An analytics content id is set only for a CHANNEL_BASED collection whose parent is a
        // ChannelContext, using the channel id as a string; otherwise it is null.
        searchSource = channelContext != null && collection.getType() == ProfileCollectionType.CHANNEL_BASED ? new PageViewEventData(ContentType.CHANNEL, String.valueOf(channelContext.channel.getId())) : null;
        // Every branch launches the same ProfileLoadingRunner on the IO dispatcher, so the load
        // starts for every collection type and initial-load setting.
        if (collection.getType() == ProfileCollectionType.CHANNEL_BASED) {
            BuildersKt.launch(FlowBuildersKt.scopeOf(this), FlowBuildersKt.scopeOf(this).coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ProfileLoadingRunner(this, null));
        } else if (hasInitialLoad()) {
            BuildersKt.launch(FlowBuildersKt.scopeOf(this), FlowBuildersKt.scopeOf(this).coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ProfileLoadingRunner(this, null));
        } else {
            BuildersKt.launch(FlowBuildersKt.scopeOf(this), FlowBuildersKt.scopeOf(this).coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ProfileLoadingRunner(this, null));
        }
        // Seeding a null query gives the derived streams their first value.
        DrawableUtils.setValue(profilesSource, null);
    }

    /** Whether the search results collection has been made yet. */
    public final boolean hasSearchResultsCollection() {
        return this.searchResultsCollection != null;
    }

    /**
     * Unlike the constructor's launches, this runs in the scope's own context rather than on IO,
     * and it returns the Job so the caller can join or cancel it.
     */
    public Job loadAsync() {
        return BuildersKt.launch(FlowBuildersKt.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLoadingRunner(this, null));
    }

    @Override
    public final PageViewEventData getContent() {
        return this.searchSource;
    }

    @Override
    public final PageInfo getPageInfo() {
        return this.searchType;
    }

    public void loadContent() {
        NavigationBarConfig config;

        // hasPendingView makes repeat calls no-ops until reset clears it.
        if (this.hasPendingView) {
            return;
        }
        this.hasPendingView = true;
        ProfileCollectionContext2 context = this.context;
        // An already initialized context has its router resumed rather than started again.
        if (context.initialized) {
            context.getRouter().resume();
        } else {
            context.getRouter().start();
        }

        ProfileListCell renderContext = this.createRenderContext();
        Map map = this.arguments;
        String title;
        // Title from the arguments, falling back to the context's own title
        if (map == null || (title = (String) JsonMaps.valueAtPath("title", map, true).getAs(String.class, true)) == null) {
            title = context.getTag();
        }
        config = TopBarPage.buildConfig(renderContext, title, true, null, false, 28);
        if (getSettings().isBirthdaysEnabled()) {
            IconButton iconButton = this.iconButton;

            // Without a cached button, the loader is given the base config. With one, the config
            // is copied with that single button and published at once.
            if (iconButton == null) {
                BuildersKt.launch(FlowBuildersKt.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BirthdaysLoader(this, config, null));
            } else {
                DrawableUtils.setValue(this.pageState, NavigationBarConfig.copy(config, null, null, Collections.singletonList(iconButton), false, 2031));
            }
        } else {
            DrawableUtils.setValue(this.pageState, config);
        }
        // The profile sync goes to the IO dispatcher after the page state has been set.
        BuildersKt.launch(FlowBuildersKt.scopeOf(this), FlowBuildersKt.scopeOf(this).coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ProfileSyncRequester(this, null));
    }

    public ProfileCell buildProfileItem(Profile obj) {
        // The click listener passed here is null on phones, since one is only built on tablets.
        return ProfileContext2.createContextCard$default(new ProfileContext2(obj, context), createRenderContext(), null, getClickListener(), 6);
    }

    /** Stops the running profile search when the screen's view goes away (a new search makes a new job). */
    public void release() {
        job.cancel(null);
    }

    /**
     * Pushes a new PermissionRequester into the network client's owner state. It also clears
     * hasPendingView so the next loadContent call runs in full.
     */
    public void reset() {
        ChannelSourceDao client = context.getNetworkClient();
        PermissionRequester change = new PermissionRequester(7);
        DrawableUtils.setValue((ConstantState) client.owner, change);
        hasPendingView = false;
    }

    /**
     * The tablet click handler of a profile row (clickListener): selects the tapped profile, which
     * the screen then shows in its detail pane.
     */
    public final void onProfileClick(View view, ChildContext profileContext) {
        DrawableUtils.setValue(selectedProfile, profileContext);
    }

    public boolean isPeopleFinder() {
        return peopleFinderMode;
    }

    public ObservableValue getProfiles() {
        return profilesState;
    }

    public boolean hasInitialLoad() {
        // A missing or non-boolean enableProfilesInitialLoad entry counts as false.
        Boolean bool = JsonMaps.valueAtPath("enableProfilesInitialLoad", ((ActionConfig) getSettings()).data, true).getBoolean();
        return bool != null ? bool.booleanValue() : false;
    }

    public boolean supportsPaging() {
        return false;
    }

    public ClickHandler getClickListener() {
        return clickListener;
    }

    public PagedList.Config getPagingConfig() {
        return pagingConfig;
    }

    public final PeopleFinderConfig getSettings() {
        return this.context.getAppConfig().getPeopleFinderConfig();
    }

    public List getSearchFilters() {
        // Null when the config has no searchFilters list.
        return (List) JsonMaps.valueAtPath("searchFilters", ((ActionConfig) getSettings()).data, true).getAs(List.class, false);
    }

    public int getProfilesLoadLimit() {
        // Falls back to a limit of 100 when profilesLoadLimit is absent or not an integer.
        Integer bool = JsonMaps.valueAtPath("profilesLoadLimit", ((ActionConfig) getSettings()).data, true).getInt();
        return bool != null ? bool.intValue() : 100;
    }

    public final boolean isSortEnabled() {
        return getSettings().isSortOnFirstName();
    }

    public ProfileListCell createRenderContext() {
        Map args = this.arguments;
        // Uses the "style" map from the arguments; with no arguments the style is null.
        return new ProfileListCell(this.context, args != null ? (Map) JsonMaps.valueAtPath("style", args, true).getAs(Map.class, true) : null);
    }

    /**
     * Runs as a suspending step. A suspended repository call passes the COROUTINE_SUSPENDED marker
     * back up so the coroutine resumes later. Any other result is dropped and Unit returned.
     */
    public final Object fetchProfiles(Continuation<? super Unit> frame) {
        ProfileCollection collection = this.peopleCollection;
        if (collection != null) {
            ChildContext ctx = this.context;
            ProfileRepository repository = ((AppComponent) ctx.getRootContext().root.component).profileRepository;
            List filters = this.getSearchFilters();
            // The initial load is a search for everyone: an empty query, and an empty filter map
            // when searchFilters is absent or empty (as a typed search sends them).
            java.util.LinkedHashMap filterMap = filters == null || filters.isEmpty() ? new java.util.LinkedHashMap() : this.getSettings().buildSearchFilterMap(ctx.getAppConfig(), ctx.getConditionEvaluator(), filters);
            Object result = repository.syncProfileEntries("", filterMap, collection, this.getProfilesLoadLimit(), frame);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    public ObservableValue getFilteredProfiles() {
        return filteredProfiles;
    }

    public void refreshProfiles() {
        // No update is launched until searchResultsCollection has been set; the work runs in a new
        // background scope rather than this view model's scope.
        if (searchResultsCollection != null) {
            // Launched in a fresh IO scope, so this view model's scope and job do not cancel it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchResultsCountUpdater(this, null));
        }
    }

}
