/*
 * One ViewPager2 page-change callback whose behaviour depends on mode, with target cast to the
 * type that mode expects. Mode 0 keeps a MediaViewerViewModel's n/total counter in step while
 * scrolling. Mode 2 forwards events to a list of callbacks. Mode 3 makes the selected page's
 * engine current in a SearchFragment's view model. Mode 4 records the selected agenda page,
 * refreshes the top bar and may start loading. Any mode and event pair not handled returns
 * silently. The no-argument constructor builds the mode 2 fan-out, and MediaViewerViewModel builds
 * mode 0 with itself as target.
 */
package app.mediaviewer;

import kotlin.jvm.internal.Intrinsics;

import utils.DrawableUtils;


import agenda.ChannelAgendaLoader;
import agenda.AgendaViewModel;

import com.renmetix.androidcore.content.agenda.AgendaFragment;
import com.renmetix.androidcore.content.search.SearchFragment;

import app.search2.SearchEngineContext;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import app.search4.SearchViewModel;

import app.navbar.NavigationBarConfig;

import app.network.g0_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class MediaCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    // Selects the behaviour; mode 2 forwards every event to the callbacks in the target list
    public final int mode;
    /**
     * Must match mode: a MediaViewerViewModel for 0, an ArrayList of callbacks for 2, a
     * SearchFragment for 3, an AgendaFragment for 4. A mismatch throws ClassCastException on the
     * first event that mode handles.
     */
    public final Object target;

    /**
     * Nothing checks that mode and target agree, so the caller must pair them as described on
     * target.
     */
    public MediaCallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrollStateChanged(int i) {
        // Mode 1 throws, mode 2 forwards, and modes 0, 3 and 4 ignore scroll state changes.
        switch (this.mode) {
            // Mode 1 reacts identically in onPageScrollStateChanged and onPageSelected by calling b(false).
            case 1:
                // Nobody builds mode 1 (the pager's own scroll adapter copy): MediaCallbackDispatcherLibraryParts.
                throw new IllegalStateException("MediaCallbackDispatcher mode 1");
            case 2:
                try {
                    // The list is iterated live, so a callback that adds or removes entries during
                    // dispatch can make the iterator throw ConcurrentModificationException, which
                    // is rethrown below.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int i, float f, int i2) {
        // Only modes 0 and 2 react to scrolling.
        switch (this.mode) {
            case 0:
                MediaViewerViewModel viewModel = (MediaViewerViewModel) this.target;
                // A single page shows no counter; the bar keeps its previous text.
                if (viewModel.getItems().size() > 1) {
                    // The position is zero-based, so position 2 of 5 items shows 3/5. getItems is
                    // called twice here, and each call rebuilds the list from the arguments.
                    viewModel.state = NavigationBarConfig.copy(viewModel.state, null, (i + 1) + "/" + viewModel.getItems().size(), null, false, 2045);
                    // The state field and pageState are updated together, so later copies start
                    // from the bar that observers see.
                    DrawableUtils.setValue(viewModel.pageState, viewModel.state);
                }
                return;
            case 2:
                try {
                    // Forwards all three arguments unchanged, in list order.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageSelected(int i) {
        // Mode 0 ignores selection and relies on onPageScrolled for its counter.
        switch (this.mode) {
            case 1:
                // Nobody builds mode 1 (the pager's own scroll adapter copy): MediaCallbackDispatcherLibraryParts.
                throw new IllegalStateException("MediaCallbackDispatcher mode 1");
            case 2:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 3: {
                // viewModel is a late-initialized property, so a selection before it is assigned
                // throws UninitializedPropertyAccessException.
                SearchViewModel searchViewModel = ((SearchFragment) this.target).viewModel;
                SearchEngineContext section = null;
                if (searchViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A page without a matching engine is ignored; the page's engine becomes the
                // current one (firstEngineLive, which the search follows).
                try {
                    // Any Throwable from the lookup, such as an index past the last engine, is
                    // swallowed and leaves section null.
                    section = (SearchEngineContext) searchViewModel.engines.get(i);
                } catch (Throwable e) {
                }
                if (section != null) {
                    DrawableUtils.setValue(searchViewModel.firstEngineLive, section);
                }
                return;
            }
            case 4: {
                // Same late-initialization rule as mode 3: an unset viewModel throws.
                AgendaViewModel agendaViewModel = ((AgendaFragment) this.target).viewModel;
                if (agendaViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The page is stored before updateTopBar so the rebuilt bar reflects it.
                agendaViewModel.selectedCount = i;
                agendaViewModel.updateTopBar();
                // Only page 1 starts the agenda channel's loader in the view model's scope. Other
                // pages only update the bar.
                if (i == 1) {
                    // The job is launched in the scope returned for agendaViewModel, with that
                    // scope's context plus Dispatchers.IO, so the loader runs off the main thread.
                    CoroutineScope scope = g0_2.j(agendaViewModel);
                    CoroutineScope contextScope = g0_2.j(agendaViewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // CoroutineStart.DEFAULT schedules the job at once, and each new selection of
                    // page 1 launches another loader.
                    BuildersKt.launch(scope, contextScope.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new ChannelAgendaLoader(agendaViewModel));
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Fan-out mode with an empty list. The capacity of 3 only presizes the list and does not limit
     * how many callbacks it can hold.
     */
    public MediaCallbackDispatcher() {
        this.mode = 2;
        this.target = new ArrayList(3);
    }
}
