/*
 * Binds an ArticleDetailViewModel to a swipe-to-refresh card made of an image, a title, a subtitle
 * and a refresh layout. Setting the view model, or a change in its articleTitleFlow LiveData or
 * its refreshing ObservableBoolean, raises a bit in mDirtyFlags. executeBindings() later takes and
 * clears those bits under the lock and redoes only the reads and view updates whose masks they
 * hit. Changes arrive through onFieldChange(), whose slot numbers match the registrations made in
 * executeBindings(). A pull on the refresh layout calls refresh(), which starts an
 * ArticleDetailRefreshJob only when a view model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.RefreshListener;
import app.listeners.Refreshable;
import app.navigation.ArticleDetailRefreshJob;
import app.navigation.ArticleDetailViewModel;
import app.style.LocalImageResource;
import app.ui.util.ViewUtils;

import com.renmetix.tzorg.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemCardBinding extends SwipeListBinding implements Refreshable {

    /**
     * Gives innerLayout the binding slot 4, the last of the 5 slots the constructor asks
     * mapBindings for; the other slots are the image, subtitle, title and refresh layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    public final RefreshListener mRefreshListener;

    static {
        sViewsWithIds.put(R.id.innerLayout, 4);
    }

    public ItemCardBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, sViewsWithIds));
    }

    private ItemCardBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[3], (SwipeRefreshLayout) bindings[0], (TextView) bindings[2]);
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[4];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.refreshLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshListener = new RefreshListener(this, 29);
        // After this call only the initial-binding flag 0x8 is set, so the first executeBindings() pass attaches
        // the refresh listener.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ArticleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xc, 0xd, 0xe and 0xf, so a new view model makes executeBindings() redo every
            // read.
            mDirtyFlags |= 0x4L;
        }
        // The 2 is the same variable id that setVariable() accepts for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void refresh() {
        // localize variables for thread safety
        // viewModel
        ArticleDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the pull gesture starts nothing, and the refreshing indicator is left
        // to whatever value it last had.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // launches the refresh job in the view model's scope
            BuildersKt.launch(app.network.g0_2.j(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArticleDetailRefreshJob(viewModel, null));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that lands mid-pass sets
        // fresh bits and triggers its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleDetailViewModel viewModel = mViewModel;
        boolean viewModelRefreshingGet = false;
        int viewModelPlaceholderRes = 0;
        LocalImageResource viewModelEmpty = null;
        String viewModelMenu = null;
        String viewModelBanner = null;
        int viewModelArticleTitleFlowVisibility = 0;
        ObservableBoolean viewModelRefreshing = null;
        androidx.lifecycle.LiveData viewModelArticleTitleFlow = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on a new view model (0x4) or the initial binding (0x8) but not on field changes
            // alone; with a null view model the defaults stay, so the title and subtitle get null
            // text and the placeholder is 0.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.placeholderRes
                viewModelPlaceholderRes = ((Number) viewModel.placeholderRes.getValue()).intValue();
                // read viewModel.empty
                viewModelEmpty = (LocalImageResource) viewModel.empty.getValue();
                // read viewModel.menu
                viewModelMenu = (String) viewModel.menu.getValue();
                // read viewModel.banner
                viewModelBanner = (String) viewModel.banner.getValue();
            }

            // Mask 0xd is hit by a flow change (0x1) as well, so a flow change alone redoes only
            // the visibility; a null view model or a null flow value counts as false and gives
            // GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.articleTitleFlow
                viewModelArticleTitleFlow = viewModel != null ? viewModel.articleTitleFlow : null;
                // The 0 matches case 0 in onFieldChange(), which routes changes to
                // onChangeViewModelArticleTitleFlow.
                updateLiveDataRegistration(0, viewModelArticleTitleFlow);

                boolean articleTitleFlowValue = S1.GeneratedBindingBase.safeUnbox(viewModelArticleTitleFlow != null ? (Boolean) viewModelArticleTitleFlow.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (articleTitleFlowValue) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                viewModelArticleTitleFlowVisibility = articleTitleFlowValue ? View.VISIBLE : View.GONE;
            }
            // Mask 0xe is hit by a refreshing change (0x2); when the view model or its refreshing
            // field is null, the indicator is set to false.
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.refreshing
                viewModelRefreshing = viewModel != null ? viewModel.refreshing : null;
                // The 1 matches case 1 in onFieldChange(), which routes changes to
                // onChangeViewModelRefreshing.
                updateRegistration(1, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
            }
        }
        // The placeholder resource also feeds setRefreshColor, so both calls change together
        // whenever the view model changes.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewUtils.loadImageDrawable(this.imageView, viewModelEmpty, viewModelPlaceholderRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelMenu);
            ViewUtils.setRefreshColor(this.refreshLayout, viewModelPlaceholderRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelBanner);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        // Example: flags 0x2 alone skip the text and image block and the listener block and reach
        // only this call and nothing else.
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setVisibility(viewModelArticleTitleFlowVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings() and the setters use.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x8 lies inside masks
                // 0xc, 0xd and 0xe, so the next pass redoes every read as well as attaching the
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelArticleTitleFlow(androidx.lifecycle.LiveData ViewModelArticleTitleFlow, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots with no case here return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArticleTitleFlow((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 is ignored and reported as not set.
        if (2 == variableId) {
            setViewModel((ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /* flag mapping
        0x1L: viewModel.articleTitleFlow
        0x2L: viewModel.refreshing
        0x4L: viewModel
        0x8L: initial binding
        0x10L / 0x20L: viewModel.articleTitleFlow value is false / true
    flag mapping end*/
}
