package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.grid.StandardGridView;

import java.util.List;

import app.channellist.ChannelListViewModel;
import app.gallery.ContentItem;
import app.network.ObservableValue;
import com.renmetix.tzorg.R;

/**
 * Binds fragment_channel_list (root 0, grid 1, overlay 2, button 3, top bar 4) to a ChannelListViewModel: the
 * view model's channels fill the grid; the button, shown while the user's own order holds, asks to
 * reset it (ClickHandler type 2). Dirty bits: 1 the channels changed, 2 the model was replaced,
 * 4 invalidateAll, 8 the user's order changed.
 */
public final class ChannelListFragmentBinding extends GridScreenBinding {
    private long mDirtyFlags = -1L;
    private ClickHandler resetClick;
    /** The included top bar (default_collapsing_navbar, slot 4): the view model's page state. */
    public final ArticleMagazinePagerView topBar;
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"default_collapsing_navbar"}, new int[]{4}, new int[]{R.layout.default_collapsing_navbar});
    }

    public ChannelListFragmentBinding(View root) {
        this(root, mapBindings(null, root, 5, sIncludes, null));
    }

    private ChannelListFragmentBinding(View root, Object[] bindings) {
        super(null, root, (StandardGridView) bindings[1], (CoordinatorLayout) bindings[0], (View) bindings[2], (Button) bindings[3]);
        // Clears the marker tags once mapping has read them.
        this.gridLabel.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.transparentView.setTag(null);
        this.backToTopImageButton.setTag(null);
        this.topBar = (ArticleMagazinePagerView) bindings[4];
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return topBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout's only variable is gridModel, set through setGridModel.
        return false;
    }

    @Override
    public void setGridModel(@Nullable ChannelListViewModel viewModel) {
        this.gridModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 1L : 8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChannelListViewModel viewModel = this.gridModel;
        if ((dirtyFlags & 6L) != 0L) {
            topBar.setViewModel(viewModel);
        }
        executeBindingsOn(topBar);
        if (dirtyFlags == 0L) {
            return;
        }
        ObservableValue<List<ContentItem>> channels = viewModel != null ? viewModel.channels : null;
        // Slot 0 follows the channels, so a new list marks bit 1 and binds again.
        updateLiveDataRegistration(0, channels);
        List<ContentItem> items = channels != null ? channels.getValue() : null;
        gridLabel.setCells(items != null ? items : java.util.Collections.<ContentItem>emptyList());
        LiveData<Boolean> userOrder = viewModel != null ? viewModel.getHasUserSortOrder() : null;
        updateLiveDataRegistration(1, userOrder);
        backToTopImageButton.setVisibility(userOrder != null && Boolean.TRUE.equals(userOrder.getValue()) ? View.VISIBLE : View.GONE);
        backToTopImageButton.setText(viewModel != null ? viewModel.getResetTitle() : null);
        if (resetClick == null) {
            resetClick = new ClickHandler(2);
        }
        resetClick.impl = viewModel;
        backToTopImageButton.setOnClickListener(viewModel != null ? resetClick : null);
    }
}
