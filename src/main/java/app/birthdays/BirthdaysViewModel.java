package app.birthdays;

import androidx.paging.PagedList;

import Hb.H_2;

import Rc.D_2;
import Rc.L_2;
import Rc.v0_2;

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

public final class BirthdaysViewModel extends PeopleFinderViewModel {
    public final MutableObservableValue state;
    public final PagedList.Config pagingConfig2;
    public final ConstantState pagingData;

    public BirthdaysViewModel(ProfileCollectionContext profileContext, Map arguments) {
        super(profileContext, arguments);
        z2.a_2 scope = g0_2.j(this);
        z2.a_2 parentScope = g0_2.j(this);
        Yc.c_2 dispatcher = L_2.c;
        D_2.x(scope, parentScope.i.E(dispatcher), new ProfileSaveSuspend(profileContext, null), 2);
        this.state = this.isLoading;
        this.pagingConfig2 = new PagedList.Config.Builder().setPageSize(500).setEnablePlaceholders(true).build();
        this.pagingData = g0_2.p(g0_2.e(this.profilesSource), new MultiCaseLambda(this, 5, profileContext));
    }

    @Override
    public final v0_2 loadAsync() {
        z2.a_2 scope = g0_2.j(this);
        z2.a_2 parentScope = g0_2.j(this);
        Yc.c_2 dispatcher = L_2.c;
        return D_2.x(scope, parentScope.i.E(dispatcher), new ProfileSyncSuspend(this, null), 2);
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
        H_2.d(this.pageState, navigationBar);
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
