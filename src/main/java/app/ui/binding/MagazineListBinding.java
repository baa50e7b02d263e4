/*
 * Binds an ArticleListViewModel to a paged grid screen with a floating action button, a
 * swipe-to-refresh layout, a progress bar and two included bindings, one for the empty view and
 * one for the navbar. Setting the view model and changes in its fabVisible, refreshing, loading
 * and cells LiveData each raise a bit in mDirtyFlags. executeBindings() takes those bits, derives
 * extra bits for whether cells are null or empty, and from them decides progress bar visibility
 * before updating only the views whose masks were hit. Every pass ends by running both included
 * bindings, and invalidation, pending checks and lifecycle owners are all passed on to them.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.tzorg.R;

import androidx.paging.PagedList;
import app.decoration.Style;
import app.listeners.RefreshListener;
import app.listeners.Refreshable;
import app.magazine.ArticleListRefreshJob;
import app.magazine.ArticleListViewModel;
import app.main.AppComponent;
import app.search2.ChildContext;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.ui.util.ViewUtils;
import i18n.StringKey;
import i18n.Translator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MagazineListBinding extends PagedGridBinding implements Refreshable {

    /**
     * The 8 matches the slot count the constructor passes to S1.GeneratedBindingBase.mapBindings.
     */
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(8);
    /**
     * Created lazily on the first pass that has a view model and kept after that; each later pass
     * with flags in 0x30 points its impl at the current view model, so the fab handler follows
     * view model swaps.
     */
    public ClickHandler mEmptyState;
    // dirty flag
    public long mDirtyFlags = -1L;
    public final MagazineEmptyViewBinding emptyViewBinding;
    public final ArticleMagazinePagerView navbarBinding;
    public final ProgressBar progressBar;
    // listeners
    public final RefreshListener mRefreshListener;

    static {
        // Include slot 0 puts the empty view's binding at binding index 7 and slot 1 puts the
        // navbar's at index 6, which are the indexes the constructor reads back.
        String[] emptyViewLayouts = {"magazine_empty_view"};
        sIncludes.setIncludes(0, emptyViewLayouts, new int[] {7}, new int[] {R.layout.magazine_empty_view});
        String[] navbarLayouts = {"default_collapsing_navbar"};
        sIncludes.setIncludes(1, navbarLayouts, new int[] {6}, new int[] {R.layout.default_collapsing_navbar});
    }

    public MagazineListBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 8, sIncludes, null));
    }

    private MagazineListBinding(View root, Object[] bindings) {
        super(null, root, (PagedGridView) bindings[3], (CoordinatorLayout) bindings[1], (FloatingActionButton) bindings[5],
                (SwipeRefreshLayout) bindings[2]);
        this.gridView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() call both included bindings without null checks, so the layout
        // must contain both includes.
        this.emptyViewBinding = (MagazineEmptyViewBinding) bindings[7];
        if (this.emptyViewBinding != null) {
            this.emptyViewBinding.containingBinding = this;
        }
        this.navbarBinding = (ArticleMagazinePagerView) bindings[6];
        if (this.navbarBinding != null) {
            setContainedBinding(this.navbarBinding);
        }
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshListener = new RefreshListener(this, 29);
        // Here invalidateAll() sets only 0x20 and also resets both included bindings.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ArticleListViewModel ViewModel) {
        // Stores into the inherited viewModel field, which both executeBindings() and refresh()
        // read.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask from 0x30 to 0x3f, so a new view model reruns all reads
            // in executeBindings().
            mDirtyFlags |= 0x10L;
        }
        // The 2 is the variable id that setVariable() routes here.
        notifyPropertyChanged(2);
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void refresh() {
        // localize variables for thread safety
        // viewModel
        ArticleListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read when the gesture fires, so a pull before any view model is set
        // does nothing; the job runs on the IO dispatcher.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // launches the refresh job in the view model's scope
            BuildersKt.launch(app.network.g0_2.j(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ArticleListRefreshJob(viewModel, null));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a change during the pass sets fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleListViewModel viewModel = this.viewModel;
        Style viewModelStyle = null;
        String viewModelNewArticleDescription = null;
        ClickHandler emptyState = null;
        LocalImageResource styleFabIcon = null;
        int styleFabIconColor = 0;
        int styleThemeColor = 0;
        boolean viewModelFabVisibleValue = false;
        boolean viewModelRefreshingValue = false;
        PagedList viewModelCellsValue = null;
        boolean viewModelCellsNull = false;

        // Mask 0x3f covers every input bit and the initial-binding bit; the derived bits from 0x40
        // up are set only inside this pass.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x30 is hit only by a new view model or the initial binding, so style, fab
            // description and the click handler are not redone on LiveData changes.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // The whole chain from context to component is dereferenced without null
                    // checks.
                    AppComponent appComponent = viewModel.getContext().getRootContext().root.component;
                    Translator translator = appComponent.getSearchEngine();
                    StringKey okKey = StringKey.OK;
                    // translated content description, falling back to the string resource
                    viewModelNewArticleDescription = translator.lookup("contentDescriptions.newArticle");
                    if (viewModelNewArticleDescription == null) {
                        viewModelNewArticleDescription = appComponent.context.getString(R.string.new_article);
                        // Throws NullPointerException if getString returned null, so the
                        // description is never null once a view model exists.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelNewArticleDescription, "getString(...)");
                    }
                    emptyState = mEmptyState;
                    if (emptyState == null) {
                        emptyState = new ClickHandler(5);
                        mEmptyState = emptyState;
                    }
                    emptyState.impl = viewModel;
                }
                // With no view model or no style, the icon stays null and both colors stay 0, and
                // the fab and refresh colors are set from those.
                if (viewModelStyle != null) {
                    styleFabIcon = (LocalImageResource) viewModelStyle.fabIcon.getValue();
                    styleFabIconColor = viewModelStyle.fabIconColor;
                    styleThemeColor = viewModelStyle.getColorProperty(StyleKey.THEME_COLOR);
                }
            }
            // Mask 0x31 reruns on a fabVisible change (0x1); a null view model or value counts as
            // false.
            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.fabVisible
                androidx.lifecycle.LiveData viewModelFabVisible = viewModel != null ? viewModel.fabVisible : null;
                // Slot numbers match onFieldChange(): 0 is fabVisible, 1 is refreshing, 2 is loading and 3 is
                // cells.
                updateLiveDataRegistration(0, viewModelFabVisible);

                viewModelFabVisibleValue = S1.GeneratedBindingBase.safeUnbox(viewModelFabVisible != null ? (Boolean) viewModelFabVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.refreshing
                androidx.lifecycle.LiveData viewModelRefreshing = viewModel != null ? viewModel.refreshing : null;
                updateLiveDataRegistration(1, viewModelRefreshing);

                viewModelRefreshingValue = S1.GeneratedBindingBase.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            }
            // Mask 0x3c is hit by loading (0x4) and cells (0x8) changes as well as the view model
            // and initial bits, because progress visibility depends on both.
            if ((dirtyFlags & 0x3cL) != 0) {

                // read viewModel.cells
                androidx.lifecycle.LiveData viewModelCells = viewModel != null ? viewModel.cells : null;
                updateLiveDataRegistration(3, viewModelCells);

                if (viewModelCells != null) {
                    viewModelCellsValue = (PagedList) viewModelCells.getValue();
                }
                viewModelCellsNull = viewModelCellsValue == null;
                // Records whether the cells value is null (0x200) or present (0x100) so the later
                // steps can branch on it.
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModelCellsNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        boolean viewModelCellsEmpty = false;
        // Only reached when a cells list exists; its size alone picks empty (0x80) or not empty
        // (0x40).
        if ((dirtyFlags & 0x100L) != 0) {
            viewModelCellsEmpty = (viewModelCellsValue != null ? viewModelCellsValue.size() : 0) == 0;
            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModelCellsEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        boolean showProgress = false;
        // Loading is read and registered only while the list exists but is empty, so for a list
        // with items the loading value has no effect.
        if ((dirtyFlags & 0x80L) != 0) {

            // read viewModel.loading
            androidx.lifecycle.LiveData viewModelLoading = viewModel != null ? viewModel.loading : null;
            updateLiveDataRegistration(2, viewModelLoading);

            showProgress = S1.GeneratedBindingBase.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        }
        // Clears the loading value unless the list exists and is empty, so showProgress holds
        // loading only in that one case.
        if ((dirtyFlags & 0x100L) == 0 || !viewModelCellsEmpty) {
            showProgress = false;
        }
        int progressBarVisibility = 0;
        // Traces: cells null gives true; an empty list gives the loading value, so loading true
        // shows the bar; a list of 3 items gives false and GONE.
        if ((dirtyFlags & 0x3cL) != 0) {
            // progress is shown while no cells exist yet, or while loading an empty list
            if (viewModelCellsNull) {
                showProgress = true;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                dirtyFlags |= showProgress ? 0x800L : 0x400L;
            }
            progressBarVisibility = showProgress ? View.VISIBLE : View.GONE;
        }
        // Mask 0x38 leaves out the loading bit, so a loading change alone updates the progress bar
        // without handing the grid its cells again.
        if ((dirtyFlags & 0x38L) != 0) {
            this.gridView.setCells(viewModelCellsValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.gridView.setStyle(viewModelStyle);
            ViewUtils.setOnClick(this.fab, emptyState);
            ViewUtils.setImage(this.fab, styleFabIcon);
            // Both included bindings get the same view model, which is null until one is set.
            this.emptyViewBinding.setViewModel(viewModel);
            this.navbarBinding.setViewModel(viewModel);
            ViewUtils.setRefreshColor(this.refreshLayout, styleThemeColor);
            // Tint lists are applied only from API 21, where setBackgroundTintList and
            // setImageTintList first exist on View and ImageView.
            int sdkInt = S1.GeneratedBindingBase.SDK_INT;
            if (sdkInt >= 21) {
                this.fab.setBackgroundTintList(ColorStateList.valueOf(styleThemeColor));
                this.fab.setImageTintList(ColorStateList.valueOf(styleFabIconColor));
            }
            if (sdkInt >= 4) {
                this.fab.setContentDescription(viewModelNewArticleDescription);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewUtils.setVisible(this.fab, viewModelFabVisibleValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Mask 0x20 is the initial-binding bit alone, set only by invalidateAll().
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached once. refresh() reads viewModel only when the gesture
            // happens.
            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        // Mask 0x32 reruns on a refreshing change (0x2); a null view model or value stops the
        // indicator.
        if ((dirtyFlags & 0x32L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingValue);
        }
        // executeBindingsInternal() runs on both included bindings at the end of every pass, even when this binding had
        // nothing dirty.
        this.navbarBinding.executeBindingsInternal();
        this.emptyViewBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Its own flags are checked first; the included bindings are asked only when it has
        // nothing pending itself.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 lies inside every input mask, so the next pass
                // redoes all reads and attaches the refresh listener.
                mDirtyFlags = 0x20L;
        }
        // Both included bindings are invalidated too, so a full rebind reaches the whole screen.
        navbarBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    private boolean onChangeViewModelFabVisible(androidx.lifecycle.LiveData ViewModelFabVisible, int fieldId) {
        // Only fieldId 0 marks the flag; any other id returns false, and the same holds for the
        // three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.LiveData ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCells(androidx.lifecycle.LiveData ViewModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The case numbers match the slots that executeBindings() registers: 0 fabVisible, 1
        // refreshing, 2 loading, 3 cells.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFabVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCells((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navbarBinding.setLifecycleOwner(lifecycleOwner);
        emptyViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false and leaves the view model unchanged.
        if (2 == variableId) {
            setViewModel((ArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /* flag mapping
        0x1L: viewModel.fabVisible
        0x2L: viewModel.refreshing
        0x4L: viewModel.loading
        0x8L: viewModel.cells
        0x10L: viewModel
        0x20L: initial binding
        0x40L / 0x80L: cells are not empty / empty
        0x100L / 0x200L: cells are not null / null
        0x400L / 0x800L: progress hidden / shown
    flag mapping end*/
}
