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

/**
 * Binds the index screen: grid, progress bar and swipe-to-refresh, plus two included layouts, the
 * empty view in slot 6 and the collapsing navbar in slot 5.
 */
public final class IndexBinding extends BaseGridBinding implements Refreshable {

    public final RefreshListener refreshListener;

    public final IndexEmptyViewBinding indexEmptyView;

    public final ArticleMagazinePagerView collapsingNavbar;

    public final ProgressBar progressBar;
    public static final J8.C_2 sIncludes = new J8.C_2(7);

    /**
     * Bits: 0x1 filteredState changed, 0x2 mediator changed, 0x4 view model replaced, 0x8 full
     * rebind. Starts at -1, all bits set, until n() in the constructor replaces it.
     */
    public long dirtyFlags = -1L;


    public IndexBinding(View root) {

        // Slots: 0 root FrameLayout, 1 coordinator, 2 swipe refresh, 3 grid, 4 progress bar, 5
        // navbar include, 6 empty view include. The count 7 is the same one sIncludes is built
        // with.
        this(root, S1.q_2.p(root, 7, sIncludes, null));
    }

    private IndexBinding(View root, final Object[] bindings) {
        super(null, root, (StandardGridView) bindings[3], (CoordinatorLayout) bindings[1], (SwipeRefreshLayout) bindings[2]);
        gridView.setTag((Object) null);
        coordinatorLayout.setTag((Object) null);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.indexEmptyView = (IndexEmptyViewBinding) bindings[6];
        if (indexEmptyView != null) {
            indexEmptyView.t = this;
        }
        this.collapsingNavbar = (ArticleMagazinePagerView) bindings[5];
        if (collapsingNavbar != null) {
            collapsingNavbar.t = this;
        }
        this.progressBar = (ProgressBar) bindings[4];
        progressBar.setTag((Object) null);
        swipeRefresh.setTag((Object) null);
        this.x(root);
        this.refreshListener = new RefreshListener(this, 29);
        // Leaves only bit 0x8 set. Every mask j() tests contains it, so the first pass binds
        // everything.
        n();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.collapsingNavbar.m()) {
            return true;
        }
        if (this.indexEmptyView.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.collapsingNavbar.n();
        this.indexEmptyView.n();
        this.s();
    }

    @Override
    public final boolean y(int variableId, Object value) {
        boolean handled = true;
        if (2 == variableId) {
            this.setViewModel((IndexViewModel) value);
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean q(int localFieldId, int dataSet, Object dataObject) {

        boolean objs = false;
        androidx.lifecycle.LiveData objs2;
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
    public final void j() {
        long flags;

        // Read and clear under the lock so changes arriving mid-pass set fresh bits for the next
        // pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IndexViewModel finalViewModel = this.viewModel;
        ChannelsGridLayout styleRepository;
        int progressBarVisibility;
        boolean refreshing;
        int themeColor;
        List listObserver;
        // Masks: 0xd (filteredState, model, reset) feeds refreshing; 0xc (model, reset) feeds
        // style and colour; 0xe (mediator, model, reset) feeds cells and progress.
        if ((0xfL & flags) != 0L) {
            if ((flags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData filteredState;
                if (finalViewModel != null) {
                    filteredState = finalViewModel.filteredState;
                } else {
                    filteredState = null;
                }
                this.z(0, filteredState);
                refreshing = S1.q_2.v(filteredState != null ? (Boolean) filteredState.getValue() : null);
            } else {
                refreshing = false;
            }

            if ((flags & 0xcL) != 0L) {
                if (finalViewModel != null) {
                    styleRepository = finalViewModel.settings;
                } else {
                    styleRepository = null;
                }
                if (styleRepository != null) {
                    themeColor = styleRepository.getColorProperty(StyleKey.THEME_COLOR);
                } else {
                    // No settings gives theme colour 0.
                    themeColor = 0;
                }
            } else {
                themeColor = 0;
                styleRepository = null;
            }

            long cellsFlags = flags & 0xeL;
            if (cellsFlags != 0L) {
                androidx.lifecycle.LiveData mediator;
                if (finalViewModel != null) {
                    mediator = finalViewModel.mediator;
                } else {
                    mediator = null;
                }
                // 1 while no cells have been loaded yet
                int loading = 1;
                this.z(1, mediator);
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
                // Example: a mediator holding null keeps the bar VISIBLE; any list, even an empty
                // one, sets it to GONE.
                progressBarVisibility = loading != 0 ? View.VISIBLE : View.GONE;
            } else {
                listObserver = null;
                // Not applied: on this path 0xe is clear, so the block that uses it is skipped.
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
            gridView.setStyle(styleRepository);
            indexEmptyView.setViewModel(finalViewModel);
            collapsingNavbar.setViewModel(finalViewModel);
            ViewUtils.setRefreshColor(swipeRefresh, themeColor);
        }

        // The listener is attached only on a full rebind, not on every model change.
        if ((0x8L & flags) != 0L) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if ((0xdL & flags) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }

        // The includes' k() runs on every pass, after this binding's own views are set.
        this.collapsingNavbar.k();
        this.indexEmptyView.k();
    }

    @Override
    public final void refresh() {
        // Without a view model a pull-to-refresh does nothing; otherwise a ViewModelCollectJob for
        // it goes to Rc.D_2.x.
        final IndexViewModel vm = this.viewModel;
        if (vm != null) {

            Rc.D_2.x(app.network.g0_2.j(vm), null, new ViewModelCollectJob(vm, null), 3);
        }

    }

    @Override
    public final void w(androidx.lifecycle.LifecycleOwner owner) {
        super.w(owner);
        this.collapsingNavbar.w(owner);
        this.indexEmptyView.w(owner);
    }

    @Override
    public final void setViewModel(IndexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.i(2);
        this.s();
    }


    static {
        // Slot numbers here must match the casts of bindings[6] and bindings[5] in the
        // constructor.
        String[] emptyViewNames = {"index_empty_view"};
        sIncludes.m(0, new int[]{6}, new int[]{R.layout.index_empty_view}, emptyViewNames);
        String[] navbarNames = {"default_collapsing_navbar"};
        sIncludes.m(1, new int[]{5}, new int[]{R.layout.default_collapsing_navbar}, navbarNames);
    }
}
