/*
 * Binds an article header's app bar, collapsing toolbar, toolbar and expanded image to the
 * page-state LiveData of a BaseAnalyticsViewModel. setViewModel, onFieldChange and invalidateAll
 * only set bits in DirtyFlags under the object lock, and executeBindings takes and clears those
 * bits in one step before writing values through ViewUtils. The page state holds a
 * NavigationBarConfig whose expandedImage LiveData is observed in turn, so registration slot 0
 * follows the state and slot 1 follows the image of whichever config is current. Masks over the
 * bits decide which views are rewritten, so an image-only change leaves the bars alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.tzorg.R;

import app.media4.BaseAnalyticsViewModel;
import app.navbar.NavigationBarConfig;
import app.ui.util.ViewUtils;

public final class ArticleHeaderBinding extends ArticleMagazinePagerView {
    /**
     * Maps two layout view ids to binding indices 4 and 5; it is filled once by the static block.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bits: 1 = page state value changed, 2 = expanded image value changed, 4 = view model
     * replaced, 8 = full rebind set by invalidateAll().
     */
    public long DirtyFlags;

    @Override
    public final void setViewModel(BaseAnalyticsViewModel viewModel) {
        this.mViewModel = viewModel;
        // The flag is set under the lock so that a concurrent executeBindings() either takes this bit now or
        // leaves it for its next pass.
        synchronized (this) {
            this.DirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means bits set by another thread while
            // the views are being written stay pending for the next pass instead of being lost.
            dirtyFlags = this.DirtyFlags;
            this.DirtyFlags = 0L;
        }
        final BaseAnalyticsViewModel viewModel = this.mViewModel;
        final androidx.lifecycle.LiveData imageURL;
        final NavigationBarConfig config;
        boolean appBarVisibility = false;
        boolean toolbarVisibility;
        boolean imageVisible;
        // 15 covers all four bits, so any pending change re-reads the state; for example dirty 2
        // gives page 2 and still refreshes the image.
        final long page = 15L & dirtyFlags;
        String expandedImage = null;
        if (page != 0L) {
            final androidx.lifecycle.LiveData state;
            if (viewModel != null) {
                state = viewModel.getPageStateLive();
            } else {
                state = null;
            }
            // Slot 0 is registered again on every pass, so a replaced or null view model moves the
            // observation to the current state LiveData; its changes come back as bit 1 through
            // onFieldChange case 0.
            this.updateLiveDataRegistration(0, state);
            if (state != null) {
                config = (NavigationBarConfig) state.getValue();
            } else {
                config = null;
            }
            // 13 is bits 1, 4 and 8 without bit 2: with dirty 2 alone, 2 & 13 = 0, so the bar
            // values are left unset and the block below is skipped.
            if ((dirtyFlags & 13L) != 0L) {
                appBarVisibility = (config != null);
                toolbarVisibility = true;
            } else {
                appBarVisibility = false;
                toolbarVisibility = false;
            }
            if (config != null) {
                imageURL = config.expandedImage;
            } else {
                imageURL = null;
            }
            // Slot 1 follows the image LiveData of the current config; its changes come back as
            // bit 2 through onFieldChange case 1.
            this.updateLiveDataRegistration(1, imageURL);
            if (imageURL != null) {
                expandedImage = (String) imageURL.getValue();
            }
            imageVisible = (expandedImage != null);
        } else {
            config = null;
            imageVisible = false;
            toolbarVisibility = false;
        }
        // 13 lies inside 15, so this block only runs after the branch above set toolbarVisibility
        // to true; only the app bar's visibility depends on a config being present.
        if ((dirtyFlags & 13L) != 0L) {
            ViewUtils.setVisible(this.appBar, appBarVisibility);
            ViewUtils.bindAppBar(this.appBar, config);
            ViewUtils.bindCollapsingToolbar(this.collapsingToolbar, config);
            ViewUtils.bindToolbar(this.toolbar, config);
            ViewUtils.setVisible(this.toolbar, toolbarVisibility);
        }
        if (page != 0L) {
            ViewUtils.setVisible(this.imageView, imageVisible);
            ViewUtils.loadImageUrl(this.imageView, expandedImage, null, null, null, null, false, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.DirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. Bit 8 is enough because both masks used in executeBindings()
            // include it.
            this.DirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // n is the registration slot and n2 the field id; only field id 0 sets a bit, and true is
        // returned only then.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.DirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final androidx.lifecycle.LiveData observableValue2 = (androidx.lifecycle.LiveData) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.DirtyFlags |= 1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object viewModel) {
        // Id 2 is the only variable accepted, the same id setViewModel notifies.
        if (2 != n) {
            return false;
        }
        this.setViewModel((BaseAnalyticsViewModel) viewModel);
        return true;
    }

    static {
        VIEW_IDS.put(R.id.custom_view_container, 4);
        VIEW_IDS.put(R.id.bottom_separator, 5);
    }

    public ArticleHeaderBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final AppBarLayout appBarLayout, final View view2, final CollapsingToolbarLayout collapsingToolbarLayout, final ImageView imageView, final Toolbar toolbar) {
        super(dataBindingComponent, view, appBarLayout, view2, collapsingToolbarLayout, imageView, toolbar);
    }
}
