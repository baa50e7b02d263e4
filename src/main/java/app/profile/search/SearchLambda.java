/*
 * Query-driven mappings for PeopleFinderViewModel, chosen by kind. Kind 0 and the default kind
 * each turn a query into live data produced on the IO dispatcher under the view model's job. Kind
 * 1 tests whether the query is long enough. Kind 0 first cancels and replaces that job, so a
 * stream made by the default kind on the current job ends at the next kind 0 call or at release.
 */
package app.profile.search;

import app.network.FlowBuildersKt;

import functions.ActionCallback;


import runtime.LambdaBase;

import scopes.CloseableScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;

public final class SearchLambda extends LambdaBase implements ActionCallback {
    public final int kind;
    public final PeopleFinderViewModel viewModel;

    public SearchLambda(PeopleFinderViewModel peopleFinderViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = peopleFinderViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Cancels the running search and starts a new one
                String str = (String) obj;
                PeopleFinderViewModel peopleFinderViewModel = this.viewModel;
                peopleFinderViewModel.job.cancel(null);
                peopleFinderViewModel.job = JobKt.Job(null);
                CloseableScope scope = FlowBuildersKt.scopeOf(peopleFinderViewModel);
                return FlowBuildersKt.liveDataOf(scope.coroutineContext.plus(Dispatchers.getIO()).plus(peopleFinderViewModel.job), new SearchProfilesLoader(peopleFinderViewModel, str, null), 2);
            case 1:
                String str2 = (String) obj;
                // A null query is false. With featureVersion 2, "a" gives false and "ab" gives
                // true.
                return Boolean.valueOf(str2 != null && str2.length() >= this.viewModel.getSettings().featureVersion);
            default:
                String str3 = (String) obj;
                PeopleFinderViewModel peopleFinderViewModel2 = this.viewModel;
                CloseableScope scope2 = FlowBuildersKt.scopeOf(peopleFinderViewModel2);
                // This uses the job as it stands, without cancelling it first.
                return FlowBuildersKt.liveDataOf(scope2.coroutineContext.plus(Dispatchers.getIO()).plus(peopleFinderViewModel2.job), new ProfileSearchLambda(peopleFinderViewModel2, str3, null), 2);
        }
    }
}
