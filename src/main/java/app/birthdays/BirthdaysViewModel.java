/*
 * Backs the birthdays people finder with a paged profile list. The constructor launches a
 * ProfileSaveSuspend job on the IO dispatcher, builds a 500-item paging config and derives
 * pagingData from profilesSource through MultiCaseLambda mode 5. loadAsync launches a
 * ProfileSyncSuspend job the same way and returns its Job. loadContent puts a navigation bar into
 * pageState, titled from the "title" argument or else the context tag, then starts or resumes the
 * context's router. The getters only hand back values built in the constructor.
 */
package app.birthdays;

import androidx.paging.PagedList;

import utils.DrawableUtils;


import app.json3.JsonMaps;

import app.profiles.ProfileListCell;

import app.search2.ProfileCollectionContext2;
import app.search2.ProfileCollectionContext;

import java.util.Map;

import app.lambdas.MultiCaseLambda;

import app.navbar.NavigationBarConfig;

import app.profile.search.PeopleFinderViewModel;

import androidx.lifecycle.LiveData;
import app.network.ConstantState;
import app.network.MutableObservableValue;
import app.network.g0_2;

import app.wizard.TopBarPage;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class BirthdaysViewModel extends PeopleFinderViewModel {
    public final MutableObservableValue state;
    public final PagedList.Config pagingConfig2;
    public final ConstantState pagingData;

    public BirthdaysViewModel(ProfileCollectionContext profileContext, Map arguments) {
        super(profileContext, arguments);
        // The job runs in the g0_2.j(this) scope, using that scope's context plus Dispatchers.IO;
        // its Job is not kept.
        CoroutineScope scope = g0_2.j(this);
        CoroutineScope parentScope = g0_2.j(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, parentScope.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new ProfileSaveSuspend(profileContext, null));
        // getFilteredProfiles returns this inherited isLoading observable.
        this.state = this.isLoading;
        // Pages of 500 with placeholders enabled, so the list can report its full size before
        // every page has loaded.
        this.pagingConfig2 = new PagedList.Config.Builder().setPageSize(500).setEnablePlaceholders(true).build();
        // MultiCaseLambda mode 5 receives this view model and the profile context.
        this.pagingData = g0_2.p(g0_2.e(this.profilesSource), new MultiCaseLambda(this, 5, profileContext));
    }

    @Override
    public final Job loadAsync() {
        CoroutineScope scope = g0_2.j(this);
        CoroutineScope parentScope = g0_2.j(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Same launch pattern as the constructor, but here the Job is returned to the caller.
        return BuildersKt.launch(scope, parentScope.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new ProfileSyncSuspend(this, null));
    }

    @Override
    public final void loadContent() {
        ProfileListCell renderContext = this.createRenderContext();
        ProfileCollectionContext2 context = this.context;
        Map arguments = this.arguments;
        String title;
        // Falls back to the context's own title when no "title" argument is given.
        if (arguments == null || (title = (String) JsonMaps.valueAtPath("title", arguments, true).getAs(String.class, true)) == null) {
            title = context.getTag();
        }

        NavigationBarConfig navigationBar = TopBarPage.buildConfig(renderContext, title, true, null, false, 28);
        DrawableUtils.setValue(this.pageState, navigationBar);
        // The context's initialized flag chooses resume over start, so an already initialized
        // context's router is not started again.
        if (context.initialized) {
            context.getRouter().resume();
        }
        else {
            context.getRouter().start();
        }
    }

    @Override
    public final app.network.ObservableValue getProfiles() {
        return this.pagingData;
    }

    @Override
    public final PagedList.Config getPagingConfig() {
        return this.pagingConfig2;
    }

    @Override
    public final app.network.ObservableValue getFilteredProfiles() {
        return this.state;
    }
}
