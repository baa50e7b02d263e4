/*
 * Binds a PluginTabController to a plugin page: a coordinator and content layout, a progress
 * container with a progress bar, and included bindings for a collapsing navbar and an empty-state
 * view. Download progress comes from a LiveData on the controller's web bridge. It is registered
 * at index 0 and reported back through onFieldChange as bit 0x1, while setting the controller sets
 * 0x2. Each pass takes and clears dirtyFlags. When the controller changed, it updates the child
 * view models and the background color. On any pass, it updates the progress and its container's
 * visibility. It then flushes both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.plugin.web.PluginTabController;
import app.profile.PluginBridge;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import com.renmetix.tzorg.R;

public final class PluginPageBinding extends PluginPageBindingBase
{
    /**
     * Sized for the 7 slots that mapBindings fills.
     */
    public static final S1.GeneratedBindingBase.Includes INCLUDES = new S1.GeneratedBindingBase.Includes(7);
    /**
     * Maps the web view container id to slot 6, which the constructor reads as a LinearLayout.
     */
    public static final SparseIntArray viewsWithIds;
    // Bits: 0x1 download progress, 0x2 view model, 0x4 full rebind
    public long dirtyFlags = -1L;
    public final ArticleMagazinePagerView navbar;
    public final PluginEmptyViewBinding emptyView;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;

    static {
        // Both layouts are included under slot 1, with their bindings landing at slots 4 and 5.
        INCLUDES.setIncludes(1, new String[] { "default_collapsing_navbar", "plugin_empty_view" }, new int[] { 4, 5 }, new int[] { R.layout.default_collapsing_navbar, R.layout.plugin_empty_view });
        (viewsWithIds = new SparseIntArray()).put(R.id.webview_container, 6);
    }

    public PluginPageBinding(final View view) {
        // mapBindings fills the 7-slot array from the inflated tree, using the include table and
        // the id map.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 7, PluginPageBinding.INCLUDES, PluginPageBinding.viewsWithIds));
    }

    private PluginPageBinding(final View view, final Object[] bindings) {
        // The slots are passed in this order: 1 coordinator layout, 0 constraint layout, 6 web
        // view container.
        super(null, view, (CoordinatorLayout) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[6]);
        this.coordinator.setTag(null);
        // Included bindings may be absent, hence the null checks. When present, each child is
        // linked back through containingBinding.
        this.navbar = (ArticleMagazinePagerView) bindings[4];
        if (this.navbar != null) {
            this.navbar.containingBinding = this;
        }
        this.emptyView = (PluginEmptyViewBinding) bindings[5];
        if (this.emptyView != null) {
            this.emptyView.containingBinding = this;
        }
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 with the full-rebind bit 0x4 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits set during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PluginTabController viewModel = this.viewModel;
        // 0x7 is progress, view model or full rebind, so progress is read again on every pass that
        // has work.
        final long progressDirty = 0x7L & dirtyFlags;
        int colorProperty = 0;
        int progress;
        boolean hasProgress;
        if (progressDirty != 0L) {
            Integer progressValue = null;
            // 0x6 is view model or full rebind. The background color is read only then and
            // otherwise stays 0, which is never written because the color write uses the same
            // mask.
            if ((dirtyFlags & 0x6L) != 0L) {
                StyleResolver styleResolver;
                if (viewModel != null) {
                    styleResolver = viewModel.infoProvider;
                } else {
                    styleResolver = null;
                }
                if (styleResolver != null) {
                    colorProperty = styleResolver.getColorProperty(StyleKey.BACKGROUND_COLOR);
                }
            }
            PluginBridge bridge;
            if (viewModel != null) {
                bridge = viewModel.webController;
            } else {
                bridge = null;
            }
            androidx.lifecycle.LiveData downloadProgress;
            // Without a bridge, no progress source is registered, and the progress ends up 0.
            if (bridge != null) {
                downloadProgress = bridge.downloadProgress;
            } else {
                downloadProgress = null;
            }
            // Index 0 matches onFieldChange(), which sets the progress bit 0x1.
            this.updateLiveDataRegistration(0, downloadProgress);
            if (downloadProgress != null) {
                progressValue = (Integer) downloadProgress.getValue();
            }
            progress = S1.GeneratedBindingBase.safeUnbox(progressValue);
            // Only a progress above 0 shows the container. Example: 35 shows it and sets the bar
            // to 35, while 0 hides it.
            hasProgress = progress > 0;
        } else {
            hasProgress = false;
            progress = 0;
        }
        // The navbar and the empty view both receive the whole controller when it changes or on a
        // full rebind.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.navbar.setViewModel(viewModel);
            this.emptyView.setViewModel(viewModel);
            graphics.ColorUtils.setBackgroundColor(colorProperty, this.contentLayout);
        }
        if (progressDirty != 0L) {
            ViewUtils.setVisible(this.container, hasProgress);
            this.progressBar.setProgress(progress);
        }
        // Both children are flushed on every pass, even when this binding had no bits set.
        this.navbar.executeBindingsInternal();
        this.emptyView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are pending when this binding or either child has unflushed bits.
        return this.navbar.hasPendingBindings() || this.emptyView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks in executeBindings(), so assigning instead of ORing loses nothing.
            this.dirtyFlags = 4L;
        }
        this.navbar.invalidateAll();
        this.emptyView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Only registration index 0, the download progress, is observed. Any other index and any
        // field id other than 0 return false.
        if (localFieldId != 0) {
            return false;
        }
        final androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both children, so their LiveData registrations share
        // it.
        super.setLifecycleOwner(lifecycleOwner);
        this.navbar.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Only variable id 2 is handled. Any other id returns false to say it was not bound here.
        if (2 == variableId) {
            this.setViewModel((PluginTabController) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final PluginTabController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass update the child view models and background color as
            // well as the progress.
            this.dirtyFlags |= 0x2L;
        }
        // Notifies observers of variable id 2, the same id that setVariable routes here.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
