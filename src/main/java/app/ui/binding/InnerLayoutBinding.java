/*
 * Binds a plugin tab's empty or error panel: the icon, title and message, with their styles, come
 * from the PluginTabController and its StyleResolver, and the panel's visibility follows the web
 * controller's loading LiveData. executeBindings takes and clears the change bits, re-reads the
 * content only on view-model or full passes, and re-registers the loading LiveData in slot 0 on
 * every pass. A loading change therefore triggers a visibility-only update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.profile.PluginBridge;
import app.plugin.web.PluginTabController;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.widget.Bits;
import app.ui.util.ViewUtils;
import com.renmetix.tzorg.R;

public final class InnerLayoutBinding extends PluginEmptyViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout innerLayout;
    public long mDirtyFlags;

    static {
        InnerLayoutBinding.sViewsWithIds.put(
                R.id.innerLayout, 4);
    }

    /**
     * Collects five view slots from the hierarchy with mapBindings, using sViewsWithIds for views
     * located by id, then hands the array to the private constructor.
     */
    public InnerLayoutBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private InnerLayoutBinding(View view, Object[] bindings) {
        super(null, view,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // All bits are set first; invalidateAll at the end replaces them with the full-rebind bit
        // and requests the first bind.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.innerLayout = (ConstraintLayout) bindings[0];
        this.innerLayout.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(PluginTabController pluginTabController) {
        this.tabController = pluginTabController;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PluginTabController tabController = this.tabController;
        // Bit 0: observed loading state, bit 1: view model, bit 2: full rebind
        long loadingFlag = 7L & dirtyFlags;
        int themeColor = 0;
        String errorTitle;
        LocalImageResource channelIcon;
        String errorMessage;
        TextStyle titleStyle;
        int textBackgroundColor;
        TextStyle messageStyle;
        boolean isVisible;
        if (loadingFlag != 0L) {
            // Content is read only on view-model or full passes; a loading-only pass leaves it
            // null and does not write those views.
            if ((dirtyFlags & 6L) != 0L) {
                StyleResolver style;
                if (tabController != null) {
                    errorTitle = tabController.errorTitle;
                    style = tabController.infoProvider;
                    // The channel icon is read with getValue at bind time and is not registered
                    // for changes, so it refreshes only when the view model is set again or
                    // everything is invalidated.
                    channelIcon = (LocalImageResource) tabController.channelIcon.getValue();
                    errorMessage = tabController.errorMessage;
                } else {
                    errorTitle = null;
                    style = null;
                    channelIcon = null;
                    errorMessage = null;
                }
                if (style != null) {
                    titleStyle = style.getTitleStyle();
                    textBackgroundColor = style.getColorProperty(
                            StyleKey.TEXT_BACKGROUND_COLOR
                    );
                    themeColor = style.getColorProperty(
                            StyleKey.THEME_COLOR
                    );
                    messageStyle = style.getBodyStyle();
                } else {
                    themeColor = 0;
                    textBackgroundColor = 0;
                    messageStyle = null;
                    titleStyle = null;
                }
            } else {
                themeColor = 0;
                textBackgroundColor = 0;
                messageStyle = null;
                errorTitle = null;
                channelIcon = null;
                errorMessage = null;
                titleStyle = null;
            }
            // The loading source is found through two null checks: with no controller or no web
            // controller, null is registered in slot 0.
            PluginBridge webController;
            if (tabController != null) {
                webController = tabController.webController;
            } else {
                webController = null;
            }
            LiveData loading;
            if (webController != null) {
                loading = webController.loading;
            } else {
                loading = null;
            }
            this.updateLiveDataRegistration(0, loading);
            // The panel is visible while the loading value is true.
            isVisible = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        } else {
            isVisible = false;
            textBackgroundColor = 0;
            messageStyle = null;
            errorTitle = null;
            channelIcon = null;
            errorMessage = null;
            titleStyle = null;
        }
        // Theme color tints the icon, and it stays 0 when there is no resolver.
        if ((dirtyFlags & 6L) != 0L) {
            ViewUtils.loadImageDrawable(
                    this.iconView, channelIcon, themeColor
            );
            graphics.ColorUtils.setBackgroundColor(textBackgroundColor, this.innerLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, errorMessage);
            ViewUtils.applyTextStyle(this.messageView, messageStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, errorTitle);
            ViewUtils.applyTextStyle(this.titleView, titleStyle);
        }
        // Visibility is written on every pass, including loading-only ones.
        if (loadingFlag != 0L) {
            ViewUtils.setVisible(this.innerLayout, isVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both masks 7 and 6 contain.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0, the loading LiveData, is observed; fieldId 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean flag;
        // Variable id 2 is routed through setViewModel, and every other id returns false.
        if (2 == variableId) {
            this.setViewModel((PluginTabController) object);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }
}
