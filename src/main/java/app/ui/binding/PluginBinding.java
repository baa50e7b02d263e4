package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding.PluginStep;
import app.profile.PluginBridge;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import app.wizard.WizardController;
import com.renmetix.androidcore.engine.plugin.PluginWebView;
import com.renmetix.tzorg.R;

/** Binding for the plugin container layout. */
public final class PluginBinding extends PluginStepBindingBase {
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces it with 4. Bits: 1 loading, 2
     * item, 4 full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout innerLayout;

    public static final SparseIntArray VIEW_IDS;

    /** Maps the inner layout id to its binding index. */
    static {
        VIEW_IDS = new SparseIntArray();
        // Index 6 is the slot the constructor reads as bindings[6].
        VIEW_IDS.put(R.id.innerLayout, 6);
    }

    /** @param root the inflated root view for the layout */
    public PluginBinding(View root) {
        // The count 7 covers indices 0 through 6.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 7, null, VIEW_IDS));
    }

    private PluginBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (PluginWebView) bindings[1]);
        ConstraintLayout mappedInnerLayout = (ConstraintLayout) bindings[6];
        ((ImageView) iconView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        innerLayout = (ConstraintLayout) bindings[2];
        innerLayout.setTag(null);
        ((TextView) messageView).setTag(null);
        ((TextView) titleView).setTag(null);
        ((PluginWebView) pluginView).setTag(null);
        setRootTag(root);
        // invalidateAll() runs last so every field is set before the first rebind is flagged.
        invalidateAll();
    }

    /** Updates the view tree to reflect the latest observable bound values. */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Null until setVariable() assigns variable 5; values below then fall back to null or 0.
        PluginStep currentItem = (PluginStep) item;
        long changed = dirty & 7L;
        int themeColor = 0;
        String emptyMessage;
        String emptyTitle;
        TextStyle titleStyle;
        int backgroundColor;
        TextStyle bodyStyle;
        PluginBridge webController;
        boolean visible;
        LocalImageResource emptyImage;
        if (changed != 0L) {
            // Icon, texts, colors and styles are recomputed only for a new item or a full rebind
            // (mask 6), not for a loading change alone.
            if ((dirty & 6L) != 0L) {
                WizardController wizard;
                if (currentItem != null) {
                    emptyImage = (LocalImageResource) currentItem.emptyImage.getValue();
                    wizard = currentItem.flow;
                    emptyMessage = currentItem.emptyMessage;
                    emptyTitle = currentItem.emptyTitle;
                } else {
                    emptyImage = null;
                    wizard = null;
                    emptyMessage = null;
                    emptyTitle = null;
                }

                StyleResolver style;
                if (wizard != null) {
                    style = wizard.stepRouter;
                } else {
                    style = null;
                }

                if (style != null) {
                    titleStyle = style.getTitleStyle();
                    bodyStyle = style.getBodyStyle();
                    themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                    backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                } else {
                    backgroundColor = 0;
                    themeColor = 0;
                    titleStyle = null;
                    bodyStyle = null;
                }
            } else {
                backgroundColor = 0;
                themeColor = 0;
                emptyImage = null;
                emptyMessage = null;
                emptyTitle = null;
                titleStyle = null;
                bodyStyle = null;
            }

            // The controller is looked up on every flagged pass, but it reaches pluginView only
            // under mask 6.
            if (currentItem != null) {
                webController = (PluginBridge) currentItem.tabPlugin.getValue();
            } else {
                webController = null;
            }

            androidx.lifecycle.LiveData loading;
            if (webController != null) {
                loading = webController.loading;
            } else {
                loading = null;
            }

            // Id 0 pairs with the only case onFieldChange() handles.
            updateLiveDataRegistration(0, loading);
            visible = S1.GeneratedBindingBase.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        } else {
            visible = false;
            backgroundColor = 0;
            bodyStyle = null;
            emptyImage = null;
            webController = null;
            emptyMessage = null;
            emptyTitle = null;
            titleStyle = null;
        }

        // Every write in this block uses values computed under the same mask 6, so the fallbacks
        // above never reach the views.
        if ((dirty & 6L) != 0L) {
            // The icon is tinted with the theme color, which is 0 when no style resolver is
            // available.
            ViewUtils.loadImageDrawable(((ImageView) iconView), emptyImage, themeColor);
            Bits.setBackgroundColor(backgroundColor, ((View) innerLayout));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((TextView) messageView), emptyMessage);
            ViewUtils.applyTextStyle(((TextView) messageView), bodyStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((TextView) titleView), emptyTitle);
            ViewUtils.applyTextStyle(((TextView) titleView), titleStyle);
            ((PluginWebView) pluginView).setWebController(webController);
        }

        if (changed != 0L) {
            // Visibility follows the loading value on any flagged pass, including a loading change
            // alone.
            ViewUtils.setVisible(((View) innerLayout), visible);
        }
    }

    /** Returns true when the binding still has pending changes. */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    /** Marks the binding as stale and requests a rebind pass. */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 4 falls in both masks executeBindings() tests, so dropped bits are
            // covered.
            dirtyFlags = 4;
        }

        requestRebind();
    }

    /** Tracks observable field changes so the binding knows when to rebind. */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return localFieldId == 0 ? this.onChangeItemTabPlugin(((androidx.lifecycle.MutableLiveData) object), fieldId) : false;
    }

    private boolean onChangeItemTabPlugin(androidx.lifecycle.MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }

        return false;
    }

    /** Assigns a binding variable and schedules a rebind. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean status;
        // Only variable id 5 is accepted. Bit 2 refreshes both the styled content and the loading
        // visibility.
        if (5 == variableId) {
            status = true;
            item = (PluginStep) value;
            synchronized (this) {
                dirtyFlags |= 2;
            }

            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            status = false;
        }

        return status;
    }
}
