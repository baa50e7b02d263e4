/*
 * Binds a latest-reactions screen, made of a grid, a swipe-refresh layout, a progress bar and two
 * included layouts, to a LatestReactionsViewModel and its loading, refreshing and reactions
 * LiveData. setViewModel and the three change handlers only set dirty bits. executeBindings clears
 * them and recomputes the grid cells, colours, and the progress and refresh indicators. It then
 * pushes the same view model into the nested navbar and empty-view bindings and runs their pending
 * bindings in the same pass. The swipe listener wraps this binding as its Refreshable, and refresh
 * raises the loading flag before starting a reset coroutine.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.includes.PropertyMapping;
import app.comments.CommentsScreen;
import app.launch.CoroutineLauncher;
import app.listeners.Refreshable;
import app.listeners.RefreshListener;
import app.reactions.LatestReactionsViewModel;
import app.reactions.ReactionsResetCoroutine;
import app.state.StateUpdater;
import app.style.StyleKey;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.grid.StandardGridView;
import com.renmetix.tzorg.R;

import java.util.List;

public final class LatestReactionsBinding extends GridBaseBinding implements Refreshable {
    public static final PropertyMapping includedLayouts;
    /**
     * Nested bindings for the included layouts; the view model, lifecycle owner, invalidation and
     * pending checks are all forwarded to them.
     */
    public final ArticleMagazinePagerView navbarBinding;
    public final ProgressBar progressBar;
    /**
     * Created before invalidateAll so the first full pass (0x10) can install it on the swipe
     * layout.
     */
    public final RefreshListener refreshListener;
    public final ArticleCardBinding3 emptyViewBinding;

    // Bits 0-2: observed LiveData fields, 0x8: view model, 0x10: full rebind, 0x20-0x100: branch results.
    public long dirtyFlags = -1;

    static {
        String[] layouts = new String[] {"latest_reactions_empty_view"};

        // Seven slots are mapped; the empty-view layout becomes a nested binding in slot 6 and the
        // collapsing navbar one in slot 5.
        includedLayouts = new PropertyMapping(7);
        includedLayouts.setIncludes(0, new int[] {6}, new int[] {R.layout.latest_reactions_empty_view}, layouts);
        layouts = new String[] {"default_collapsing_navbar"};
        includedLayouts.setIncludes(1, new int[] {5}, new int[] {R.layout.default_collapsing_navbar}, layouts);
    }

    public LatestReactionsBinding(View view) {
        this(view, mapBindings(view, 7, includedLayouts, null));
    }

    private LatestReactionsBinding(View view, Object[] bindings) {
        super(null, view, (StandardGridView) bindings[3], (CoordinatorLayout) bindings[1], (FrameLayout) bindings[0], (SwipeRefreshLayout) bindings[2]);
        gridView.setTag(null);
        coordinatorLayout.setTag(null);
        emptyViewBinding = (ArticleCardBinding3) bindings[6];
        // Registered as contained bindings so they are tied to this binding as their parent.
        if (emptyViewBinding != null) setContainedBinding(emptyViewBinding);
        navbarBinding = (ArticleMagazinePagerView) bindings[5];
        if (navbarBinding != null) setContainedBinding(navbarBinding);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        containerLayout.setTag(null);
        swipeRefresh.setTag(null);
        setRootTag(view);
        refreshListener = new RefreshListener(this, 29);
        // Sets 0x10, which is in every mask executeBindings tests, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void setViewModel(LatestReactionsViewModel model) {
        viewModel = model;
        // Bit 0x8 re-reads styles, all three LiveData and the nested bindings' model, but does not
        // reinstall the refresh listener.
        synchronized(this) { dirtyFlags |= 8L; }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override public final void refresh() {
        LatestReactionsViewModel vm = viewModel;
        // With no view model the refresh request is ignored.
        if (vm == null) return;
        // The loading flag is raised first, and the reset coroutine is then launched on the scope
        // returned for the view model, using that scope's context.
        StateUpdater.update(vm.mutableLoading, Boolean.TRUE);
        CoroutineLauncher.launch(app.network.FlowBuildersKt.scopeOf(vm), app.network.FlowBuildersKt.scopeOf(vm).context, new ReactionsResetCoroutine(vm, null), 2);
    }

    @Override public final void executeBindings() {
        long flags;
        synchronized(this) {
            // Bits set while binding are not lost; they cause another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LatestReactionsViewModel vm = viewModel;
        List noCells = null;
        LiveData reactions = null;
        int themeColor;
        boolean loading;
        boolean notRefreshing;
        CommentsScreen styles;
        List cells;
        if ((0x1fL & flags) != 0L) {
            // Styles and the theme colour change only with the view model or on a full pass; with
            // no styles the refresh colour is 0.
            if ((flags & 0x18L) != 0L) {
                if (vm != null) {
                    styles = vm.styles;
                } else {
                    styles = null;
                }
                themeColor = styles != null ? styles.getColorProperty(StyleKey.THEME_COLOR) : 0;
            } else {
                themeColor = 0;
                styles = null;
            }
            // loading is re-read for its own bit, a new model or a full pass, and drives only the
            // swipe spinner.
            if ((flags & 0x19L) != 0L) {
                LiveData loadingData;
                if (vm != null) {
                    loadingData = vm.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(0, loadingData);
                loading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            // Refreshing is also re-read when the reactions change, because the progress bar
            // depends on both; the result sets branch bit 0x100 when not refreshing and 0x80 when
            // refreshing.
            long refreshFlags = flags & 0x1eL;
            if (refreshFlags != 0L) {
                LiveData refreshingData;
                if (vm != null) {
                    refreshingData = vm.refreshing;
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(1, refreshingData);
                boolean refreshing = safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
                notRefreshing = !refreshing;
                if (refreshFlags != 0L) {
                    if (!refreshing) {
                        flags |= 0x100L;
                    } else {
                        flags |= 0x80L;
                    }
                }
            } else {
                notRefreshing = false;
            }
            // A null model or LiveData leaves cells null, the same as noCells.
            if ((flags & 0x1cL) != 0L) {
                if (vm != null) {
                    reactions = vm.reactionsFlow;
                } else {
                    reactions = null;
                }
                updateLiveDataRegistration(2, reactions);
                cells = reactions != null ? (List) reactions.getValue() : noCells;
            } else {
                cells = null;
            }
        } else {
            cells = null;
            styles = null;
            loading = false;
            themeColor = 0;
            notRefreshing = false;
        }
        // Only a non-refreshing pass checks for content; the reactions LiveData is fetched again
        // and slot 2 re-registered, then 0x40 marks a null list and 0x20 a present one.
        long emptyCheckFlags = flags & 0x100L;
        int cellsMissing;
        if (emptyCheckFlags != 0L) {
            LiveData reactionsData;
            if (vm != null) {
                reactionsData = vm.reactionsFlow;
            } else {
                reactionsData = reactions;
            }
            updateLiveDataRegistration(2, reactionsData);
            if (reactionsData != null) {
                cells = (List) reactionsData.getValue();
            }
            if (cells == null) {
                cellsMissing = 1;
            } else {
                cellsMissing = 0;
            }
            if (emptyCheckFlags != 0L) {
                if (cellsMissing != 0) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
        } else {
            cellsMissing = 0;
        }
        // cellsEmpty is true only for a present list with no elements.
        boolean cellsEmpty = (flags & 0x20L) != 0L && (cells != null ? cells.size() : 0) == 0;
        // Example: not refreshing with an empty list gives cellsMissing 0, bit 0x20 and size 0, so
        // the bar shows; three cells hide it, refreshing hides it whatever the list holds, and a
        // loading-only change leaves the bar untouched.
        long progressFlags = flags & 0x1eL;
        // The progress bar shows while not refreshing and there is no content yet.
        boolean showProgress = progressFlags != 0L ? notRefreshing ? (flags & 0x100L) != 0L ? cellsMissing != 0 ? true : cellsEmpty : false : false : false;

        if ((flags & 0x1cL) != 0L) {
            // The grid gets the list as it is, including null when the LiveData holds no value.
            this.gridView.setCells(cells);
        }

        if ((0x18L & flags) != 0L) {
            this.gridView.setStyle(styles);
            // The nested bindings receive the same view model here and are bound at the end of
            // this method.
            this.emptyViewBinding.setViewModel(vm);
            this.navbarBinding.setViewModel(vm);
            ViewUtils.setRefreshColor(this.swipeRefresh, themeColor);
        }

        if (progressFlags != 0L) {
            ViewUtils.setVisible(this.progressBar, showProgress);
        }

        if ((flags & 0x10L) != 0L) {
            // Installed only on full passes; refresh reads viewModel at call time, so later model
            // changes need no new listener.
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if ((flags & 0x19L) != 0L) {
            // The swipe spinner follows loading, not refreshing, which instead gates the progress
            // bar.
            this.swipeRefresh.setRefreshing(loading);
        }

        // Nested bindings run on every pass, so their own pending changes and the model just
        // passed in are applied together with this binding's views.
        this.navbarBinding.executeBindingsInternal();
        this.emptyViewBinding.executeBindingsInternal();
    }

    @Override public final boolean hasPendingBindings() {
        // Pending if this binding or either nested binding has bits to bind.
        synchronized(this) { if (dirtyFlags != 0L) return true; }
        if (navbarBinding.hasPendingBindings()) return true;
        return emptyViewBinding.hasPendingBindings();
    }

    @Override public final void invalidateAll() {
        // Invalidating the nested bindings too makes the next pass rebind the whole screen.
        synchronized(this) { dirtyFlags = 16L; }
        navbarBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override public final boolean onFieldChange(int id, int value, Object obj) {
        boolean changed;
        switch(id) {
            // Slots match updateLiveDataRegistration: 0 loading, 1 refreshing, 2 reactions.
            case 0:
                changed = onChangeViewModelLoading((LiveData) obj, value);
                break;
            case 1:
                changed = onChangeViewModelRefreshing((LiveData) obj, value);
                break;
            case 2:
                changed = onChangeViewModelReactionsFlow((LiveData) obj, value);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    @Override public final void setLifecycleOwner(LifecycleOwner ref) {
        // Forwarded so the nested bindings observe their LiveData under the same lifecycle.
        super.setLifecycleOwner(ref);
        this.navbarBinding.setLifecycleOwner(ref);
        this.emptyViewBinding.setLifecycleOwner(ref);
    }

    @Override public final boolean setVariable(int id, Object obj) {
        boolean found = true;
        // Only variable id 2, the view model, is handled.
        if (2 == id) { setViewModel((LatestReactionsViewModel) obj); }
        else found = false;
        return found;
    }

    private boolean onChangeViewModelLoading(LiveData changed, int id) {
        // Bit 0x1 updates only the swipe spinner.
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(LiveData changed, int id) {
        // Bit 0x2 re-evaluates the refreshing branch and the progress bar.
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelReactionsFlow(LiveData changed, int id) {
        // Bit 0x4 refreshes the grid cells and the progress bar.
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
}
