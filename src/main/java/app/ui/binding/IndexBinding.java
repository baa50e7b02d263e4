/*
 * Binds an IndexViewModel to the index screen: the grid shows the cells from the view model's
 * mediator LiveData, a progress bar is visible while that list is null, the swipe-refresh spinner
 * follows filteredState, and the settings style supplies the grid style and refresh color.
 * setViewModel, invalidateAll and onFieldChange collect changes as dirty bits, and executeBindings
 * consumes them in one pass, which also hands the view model to the included empty-view and
 * collapsing-navbar bindings and runs their bindings. A pull-to-refresh reaches refresh() through
 * refreshListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.decoration.ChannelsGridLayout;
import app.listeners.Refreshable;
import app.style.StyleKey;
import app.ui.util.ViewUtils;
import app.listeners.RefreshListener;
import com.renmetix.androidcore.grid.StandardGridView;
import com.renmetix.tzorg.R;
import index.IndexViewModel;
import index.ViewModelCollectJob;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IndexBinding extends BaseGridBinding implements Refreshable {

    public final RefreshListener refreshListener;

    public final IndexEmptyViewBinding indexEmptyView;

    public final ArticleMagazinePagerView collapsingNavbar;

    public final ProgressBar progressBar;
    /**
     * Describes the two included layouts for mapBindings; the static block below fills it, and it
     * is created before that block runs.
     */
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(7);

    /**
     * Bits: 0x1 filteredState changed, 0x2 mediator changed, 0x4 view model replaced, 0x8 full
     * rebind. Starts at -1, all bits set, until invalidateAll() in the constructor replaces it.
     */
    public long dirtyFlags = -1L;


    public IndexBinding(View root) {

        // mapBindings fills a seven-slot array: 0 the frame, 1 the coordinator, 2 the swipe
        // refresh, 3 the grid, 4 the progress bar, 5 and 6 the included bindings.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 7, sIncludes, null));
    }

    private IndexBinding(View root, final Object[] bindings) {
        super(null, root, (StandardGridView) bindings[3], (CoordinatorLayout) bindings[1], (SwipeRefreshLayout) bindings[2]);
        // Clears the layout's tags on the bound views; the root gets its tag afterwards through
        // setRootTag.
        gridView.setTag((Object) null);
        coordinatorLayout.setTag((Object) null);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.indexEmptyView = (IndexEmptyViewBinding) bindings[6];
        if (indexEmptyView != null) {
            // Each include records this binding as its container; their bindings are run from
            // executeBindings here.
            indexEmptyView.containingBinding = this;
        }
        this.collapsingNavbar = (ArticleMagazinePagerView) bindings[5];
        if (collapsingNavbar != null) {
            collapsingNavbar.containingBinding = this;
        }
        this.progressBar = (ProgressBar) bindings[4];
        progressBar.setTag((Object) null);
        swipeRefresh.setTag((Object) null);
        this.setRootTag(root);
        this.refreshListener = new RefreshListener(this, 29);
        // Leaves only bit 0x8 set. Every mask executeBindings() tests contains it, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has any dirty bit, or when either include has work of its
            // own.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.collapsingNavbar.hasPendingBindings()) {
            return true;
        }
        if (this.indexEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        // The includes are invalidated too, so a full rebind also redraws them.
        this.collapsingNavbar.invalidateAll();
        this.indexEmptyView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 2 is the view model, the same id setViewModel announces through
        // notifyPropertyChanged; any other id is reported as unhandled.
        if (2 == variableId) {
            this.setViewModel((IndexViewModel) value);
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int dataSet, Object dataObject) {

        boolean objs = false;
        androidx.lifecycle.LiveData objs2;
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is filteredState,
        // 1 is mediator. Only dataSet 0 marks a change; other ids or data sets return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0:
                objs2 = (androidx.lifecycle.LiveData) dataObject;
                if (dataSet == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        objs = true;
                    }
                }

                break;
            case 1:
                objs2 = (androidx.lifecycle.LiveData) dataObject;
                if (dataSet == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        objs = true;
                    }
                }

                break;
        }

        return objs;
    }

    @Override
    public final void executeBindings() {
        long flags;

        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving while views are
            // being set marks a fresh bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IndexViewModel finalViewModel = this.viewModel;
        ChannelsGridLayout styleRepository;
        int progressBarVisibility;
        boolean refreshing;
        int themeColor;
        List listObserver;
        if ((0xfL & flags) != 0L) {
            // 0xd covers the filteredState, view-model and full-rebind bits; slot 0 is registered
            // again with the current view model's LiveData, and a null value unboxes to false.
            if ((flags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData filteredState;
                if (finalViewModel != null) {
                    filteredState = finalViewModel.filteredState;
                } else {
                    filteredState = null;
                }
                this.updateLiveDataRegistration(0, filteredState);
                refreshing = S1.GeneratedBindingBase.safeUnbox(filteredState != null ? (Boolean) filteredState.getValue() : null);
            } else {
                refreshing = false;
            }

            if ((flags & 0xcL) != 0L) {
                if (finalViewModel != null) {
                    styleRepository = finalViewModel.settings;
                } else {
                    styleRepository = null;
                }
                // Without settings the theme color falls back to 0.
                if (styleRepository != null) {
                    themeColor = styleRepository.getColorProperty(StyleKey.THEME_COLOR);
                } else {
                    themeColor = 0;
                }
            } else {
                themeColor = 0;
                styleRepository = null;
            }

            long cellsFlags = flags & 0xeL;
            // 0xe covers the mediator, view-model and full-rebind bits. Example: the mediator
            // posts its first list, onFieldChange sets 0x2, and the next pass sees flags 0x2:
            // filteredState and style are skipped, listObserver is non-null, loading becomes 0,
            // the progress bar goes GONE and the grid gets the list.
            if (cellsFlags != 0L) {
                androidx.lifecycle.LiveData mediator;
                if (finalViewModel != null) {
                    mediator = finalViewModel.mediator;
                } else {
                    mediator = null;
                }
                // 1 while no cells have been loaded yet
                int loading = 1;
                this.updateLiveDataRegistration(1, mediator);
                if (mediator != null) {
                    listObserver = (List) mediator.getValue();
                } else {
                    listObserver = null;
                }
                if (listObserver != null) {
                    loading = 0;
                }
                if (cellsFlags != 0L) {
                    flags |= loading != 0 ? 32L : 16L;
                }
                progressBarVisibility = loading != 0 ? View.VISIBLE : View.GONE;
            } else {
                listObserver = null;
                // Outside these bits neither the grid nor the progress bar is touched, so these
                // placeholders are never applied.
                progressBarVisibility = 0;
            }
        } else {
            themeColor = 0;
            refreshing = false;
            listObserver = null;
            progressBarVisibility = 0;
            styleRepository = null;
        }

        if ((0xeL & flags) != 0L) {
            gridView.setCells(listObserver);
            progressBar.setVisibility(progressBarVisibility);
        }

        if ((0xcL & flags) != 0L) {
            // Style, the includes' view model and the refresh color change only when the view
            // model is replaced or on a full rebind.
            gridView.setStyle(styleRepository);
            indexEmptyView.setViewModel(finalViewModel);
            collapsingNavbar.setViewModel(finalViewModel);
            ViewUtils.setRefreshColor(swipeRefresh, themeColor);
        }

        if ((0x8L & flags) != 0L) {
            // The listener is attached once per full rebind, not on every pass.
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if ((0xdL & flags) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }

        // The includes' executeBindingsInternal() runs on every pass, after this binding's own views are set.
        this.collapsingNavbar.executeBindingsInternal();
        this.indexEmptyView.executeBindingsInternal();
    }

    @Override
    public final void refresh() {
        // Without a view model a pull-to-refresh does nothing; otherwise a ViewModelCollectJob for
        // it goes to launch.
        final IndexViewModel vm = this.viewModel;
        if (vm != null) {

            BuildersKt.launch(app.network.g0_2.j(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCollectJob(vm, null));
        }

    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passing the owner to both includes lets their LiveData bindings observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(owner);
        this.collapsingNavbar.setLifecycleOwner(owner);
        this.indexEmptyView.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(IndexViewModel viewModel) {
        // Stores the model first, then marks bit 0x4 so the next pass re-reads every value derived
        // from the view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }


    static {
        // Include group 0 puts index_empty_view into slot 6 and group 1 puts
        // default_collapsing_navbar into slot 5, the slots the constructor reads.
        String[] emptyViewNames = {"index_empty_view"};
        sIncludes.setIncludes(0, emptyViewNames, new int[]{6}, new int[]{R.layout.index_empty_view});
        String[] navbarNames = {"default_collapsing_navbar"};
        sIncludes.setIncludes(1, navbarNames, new int[]{5}, new int[]{R.layout.default_collapsing_navbar});
    }
}
