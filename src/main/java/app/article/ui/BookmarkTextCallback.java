/*
 * Routes a search field's text events to one of four target models chosen by type. Edits either
 * restart a pending job on the model or update one of its observed values. A submit writes the
 * text straight into the model's observed value. For the search and filter targets, a submit first
 * resets the channel source's primary state.
 */
package app.article.ui;

import app.article2.ChannelSourceDao;
import app.channels.search.SearchFilterList;
import app.conversations.PermissionRequester;
import app.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import app.profile.search.DelayedSearchTrigger;
import app.profile.search.PeopleFinderViewModel;
import app.search4.SearchRequestCoroutine;
import app.search4.SearchViewModel;
import app.text.TextListener;
import utils.DrawableUtils;
import text.StringSplitter;

public final class BookmarkTextCallback implements TextListener {

    /**
     * Picks the target's class at each callback: 0 is BookmarksViewModel, 1 is
     * PeopleFinderViewModel, 2 is SearchViewModel, and any other value is SearchFilterList. A
     * target of another class fails with ClassCastException on its first event.
     */
    public final int type;
    public final Object target;

    public BookmarkTextCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onTextChanged(String str) {
        BookmarksViewModel bookmarksViewModel;
        switch (type) {
            // Cases 0 and 1 cancel the previous job before launching a new one, so each model
            // keeps at most one pending coroutine. A burst of edits such as "a", "ab", "abc"
            // leaves only the job started for "abc" running. loadJob is null until the first edit.
            case 0:
                bookmarksViewModel = (BookmarksViewModel) this.target;
                Job job = bookmarksViewModel.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
                bookmarksViewModel.loadJob = BuildersKt.launch(FlowBuildersKt.getViewModelScope(bookmarksViewModel), null, new DelayedStatusSetter(bookmarksViewModel, str, null), 3);
                return;
            case 1:
                PeopleFinderViewModel peopleFinderViewModel = (PeopleFinderViewModel) this.target;
                Job job2 = peopleFinderViewModel.pendingTask;
                if (job2 != null) {
                    job2.cancel(null);
                }
                peopleFinderViewModel.pendingTask = BuildersKt.launch(FlowBuildersKt.getViewModelScope(peopleFinderViewModel), null, new DelayedSearchTrigger(peopleFinderViewModel, str, null), 3);
                return;
            case 2:
                // Non-blank edits are ignored here and reach the model only on submit. An emptied
                // field clears queryText, but only while it still holds non-blank text, so
                // repeated clears write nothing.
                if (str != null && !StringSplitter.isBlank(str)) {
                    return;
                }
                CharSequence charSequence = (CharSequence) ((SearchViewModel) target).queryText.getValue();
                if ((charSequence != null && !StringSplitter.isBlank(charSequence))) {
                    DrawableUtils.setValue(((SearchViewModel) target).queryText, null);
                }
                return;
            default:
                DrawableUtils.setValue(((SearchFilterList) this.target).selectedFilters, str);
        }
    }

    @Override
    public final void onTextSubmitted(String str) {
        switch (type) {
            case 0:
                DrawableUtils.setValue(((BookmarksViewModel) this.target).query, str);
                return;
            case 1:
                DrawableUtils.setValue(((PeopleFinderViewModel) this.target).profilesSource, str);
                return;
            case 2: {
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                // The request is launched only for non-blank text, but the steps below run on
                // every submit. A blank submit therefore still resets the primary state and stores
                // the blank text as queryText.
                if (str != null) {
                    if (!StringSplitter.isBlank(str)) {
                        BuildersKt.launch(FlowBuildersKt.getViewModelScope(searchViewModel), null, new SearchRequestCoroutine(str, null, searchViewModel, null), 3);
                    }
                }
                ChannelSourceDao channelSourceDao = searchViewModel.context.getChannelSourceDao();
                ConstantState constantState = (ConstantState) channelSourceDao.primary;
                PermissionRequester requester = new PermissionRequester(7);
                DrawableUtils.setValue(constantState, requester);
                DrawableUtils.setValue(searchViewModel.queryText, str);
                return;
            }
            default: {
                SearchFilterList filterList = (SearchFilterList) this.target;
                ChannelSourceDao channelSourceDao = filterList.context.getChannelSourceDao();
                ConstantState constantState = (ConstantState) channelSourceDao.primary;
                PermissionRequester requester = new PermissionRequester(7);
                DrawableUtils.setValue(constantState, requester);
                DrawableUtils.setValue(filterList.selectedFilters, str);
            }
        }
    }
}
