/*
 * Binds a search view model to a grid of result cells, an empty-state layout, a root background
 * and an included empty-view binding. The model's showEmptyView and cells values are registered in
 * slots 0 and 1, whose changes set bits 1 and 2; setting the model sets bit 4 and invalidateAll
 * sets bit 8. executeBindings clears the bits, re-reads only what they call for, updates the
 * views, then always flushes the included binding. The include also shares this binding's
 * invalidation, pending check and lifecycle owner.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import S1.GeneratedBindingBase;
import app.decoration.ThemeConfig;
import androidx.paging.PagedList;
import androidx.lifecycle.LifecycleOwner;
import app.network.ObservableValue;
import app.search.ui.SearchViewModel;
import app.style.StyleKey;
import app.ui.util.ViewUtils;
import app.widget.Bits;

import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.tzorg.R;

public final class SearchEmptyBinding extends ViewDataBindingBase  {

    /**
     * Declares four bound views and one include: the search_empty_view layout placed inside view 0
     * and bound at index 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    public final ImageTextBinding emptyView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"search_empty_view"}, new int[]{3}, new int[]{R.layout.search_empty_view});
    }

    public SearchEmptyBinding(View view) {
        // mapBindings yields four entries, cast in the private constructor as 0 root, 1 grid, 2
        // empty layout and 3 included binding.
        this(view, GeneratedBindingBase.mapBindings(view, 4, sIncludes, null));
    }

    // The bound views are looked up first and handed to the base constructor.
    private SearchEmptyBinding(View view, Object[] mapBindings) {
        super(null, view, (ConstraintLayout) mapBindings[2], (PagedGridView) mapBindings[1], (ConstraintLayout) mapBindings[0]);
        this.emptyLayout.setTag(null);
        this.emptyView = (ImageTextBinding) mapBindings[3];
        if (this.emptyView != null) {
            // Links the include back to this binding as its container.
            this.emptyView.containingBinding = this;
        }
        this.gridView.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole value, sets bit 1; any other field id is ignored.
     */
    private boolean onChangeShowEmptyView(ObservableValue showEmptyView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    private boolean onChangeCells(ObservableValue cells, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    @Override
    public final void setViewModel(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        PagedList cells;
        ThemeConfig themeConfig;
        int backgroundColor = 0;
        boolean emptyVisible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        // 15 is all four bits; 13 is visibility (1) with model or full refresh, 12 is model or
        // full refresh, 14 is cells (2) with model or full refresh.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableValue showEmptyView;
                if (viewModel != null) {
                    showEmptyView = viewModel.showEmptyView;
                } else {
                    showEmptyView = null;
                }
                // Moves slot 0 to the current model's value so onFieldChange tracks it; slot 1
                // does the same for cells.
                updateRegistration(0, showEmptyView);
                emptyVisible = GeneratedBindingBase.safeUnbox(showEmptyView != null ? (Boolean) showEmptyView.getValue() : null);
            } else {
                emptyVisible = false;
            }
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    themeConfig = viewModel.theme;
                } else {
                    themeConfig = null;
                }
                // Without a theme the background color stays 0.
                if (themeConfig != null) {
                    backgroundColor = themeConfig.getColorProperty(StyleKey.BACKGROUND_COLOR);
                }
            } else {
                themeConfig = null;
                backgroundColor = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableValue cellsState;
                if (viewModel != null) {
                    cellsState = viewModel.cells;
                } else {
                    cellsState = null;
                }
                updateRegistration(1, cellsState);
                if (cellsState != null) {
                    cells = (PagedList) cellsState.getValue();
                } else {
                    cells = null;
                }
            } else {
                cells = null;
            }
        } else {
            backgroundColor = 0;
            cells = null;
            themeConfig = null;
            emptyVisible = false;
        }
        if ((13 & dirtyFlags) != 0) {
            ViewUtils.setVisible(this.emptyLayout, emptyVisible);
        }
        // A model change passes the model to the include and refreshes grid style and background
        // together.
        if ((dirtyFlags & 12) != 0) {
            this.emptyView.setViewModel(viewModel);
            this.gridView.setStyle(themeConfig);
            Bits.applyBackgroundColor(backgroundColor, this.mboundView0);
        }
        if ((dirtyFlags & 14) != 0) {
            this.gridView.setCells(cells);
        }
        // Runs on every pass, even one with no own bits set, so the include's pending work is
        // flushed here.
        this.emptyView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending when only the include has work.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 lies in every mask, so every block runs; the include is invalidated as well.
            this.mDirtyFlags = 8;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return this.onChangeShowEmptyView((ObservableValue) object, fieldId);
            case 1:
                return this.onChangeCells((ObservableValue) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 2, the view model, is accepted.
        if (2 != variableId) {
            return false;
        }
        setViewModel((SearchViewModel) value);
        return true;
    }
}
