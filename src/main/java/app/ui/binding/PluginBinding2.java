/*
 * Binds a PluginPanelItem (variable 1) onto a panel holding an icon, a plugin web view, a title
 * and a subtitle. Setting the model rewrites the icon, texts, styles, background and the web
 * view's controller. The model bridge's loading value is observed as field 0, and a change there
 * only toggles the inner layout's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.MutableObservableValue;
import app.network.ObservableValue;
import app.plugin.PluginPanelItem;
import app.profile.PluginBridge;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import com.renmetix.androidcore.engine.plugin.PluginWebView;
import com.renmetix.tzorg.R;

@SuppressWarnings("all")
public final class PluginBinding2 extends PluginPanelBinding {
    /**
     * Gives the view with id innerLayout slot 6 of the 7-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bits are 1 for a loading value change, 2 for a model set and 8 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout innerLayout;

    static {
        sViewIds.put(R.id.innerLayout, 6);
    }

    public PluginBinding2(View root) {
        this(root, mapBindings(root, 7, null, sViewIds));
    }

    private PluginBinding2(View root, Object[] mapBindings) {
        super(null, root, (ImageView) mapBindings[3], (ConstraintLayout) mapBindings[0], (PluginWebView) mapBindings[1], (TextView) mapBindings[5], (TextView) mapBindings[4]);
        this.iconView.setTag(null);
        this.innerLayout = (ConstraintLayout) mapBindings[2];
        this.innerLayout.setTag(null);
        this.container.setTag(null);
        ((PluginWebView) this.pluginWebView).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 passes both masks 0xb and 0xa, so the first bind applies everything.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 1 stores the model and sets bit 2; any id other than 1 or 6 returns false.
        if (1 == variableId) {
            this.model = (PluginPanelItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            // the style variable is accepted but not bound to any view
            StyleResolver style = (StyleResolver) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Field 0 is the bridge's loading value that executeBindings registers.
        switch (localFieldId) {
            case 0:
                return onChangeModelBridgeLoading((MutableObservableValue) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PluginPanelItem model2 = (PluginPanelItem) this.model;
        // 0xb covers bits 1, 2 and 8, while 0xa leaves out bit 1, so a loading change skips the
        // text, style and icon reads.
        long changed = 0xbL & dirtyFlags;
        int iconColor = 0;
        String titleText;
        String subtitleText;
        TextStyle subtitleStyle;
        int backgroundColor;
        PluginBridge bridge;
        boolean isVisible;
        LocalImageResource iconDrawable;
        TextStyle titleStyle;
        if (changed != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                StyleResolver styleResolver;
                if (model2 != null) {
                    titleText = model2.title;
                    styleResolver = model2.getStyle();
                    subtitleText = model2.subtitle;
                    // The icon's current value is read once per model bind and is not registered,
                    // so a later change to it shows only after another rebind.
                    iconDrawable = (LocalImageResource) model2.icon.getValue();
                } else {
                    titleText = null;
                    styleResolver = null;
                    subtitleText = null;
                    iconDrawable = null;
                }
                if (styleResolver != null) {
                    // The resolver's title style goes to the subtitle view and its body style to
                    // the title view, and its theme colour tints the icon.
                    subtitleStyle = styleResolver.getTitleStyle();
                    titleStyle = styleResolver.getBodyStyle();
                    iconColor = styleResolver.getColorProperty(StyleKey.THEME_COLOR);
                    backgroundColor = styleResolver.getBackgroundColor();
                } else {
                    iconColor = 0;
                    backgroundColor = 0;
                    subtitleStyle = null;
                    titleStyle = null;
                }
            } else {
                iconColor = 0;
                backgroundColor = 0;
                titleText = null;
                subtitleText = null;
                iconDrawable = null;
                subtitleStyle = null;
                titleStyle = null;
            }
            // The bridge is re-read on every pass that passes 0xb, so the loading registration
            // follows a replaced model or bridge.
            if (model2 != null) {
                bridge = model2.bridge;
            } else {
                bridge = null;
            }
            ObservableValue loading;
            if (bridge != null) {
                loading = bridge.loading;
            } else {
                loading = null;
            }
            // Registers the loading value as field 0; when there is no model or bridge, null is
            // registered.
            updateLiveDataRegistration(0, loading);
            // safeUnbox turns a missing or null value into false; for example, with no bridge
            // isVisible is false and the inner layout is hidden.
            isVisible = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        } else {
            isVisible = false;
            backgroundColor = 0;
            bridge = null;
            titleStyle = null;
            iconDrawable = null;
            titleText = null;
            subtitleText = null;
            subtitleStyle = null;
        }
        // Web controller, texts, styles, icon and background are rewritten only for bits 2 or 8.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewUtils.loadImageDrawable(this.iconView, iconDrawable, iconColor);
            Bits.applyBackgroundColor(backgroundColor, this.innerLayout);
            ((PluginWebView) this.pluginWebView).setWebController(bridge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            ViewUtils.applyTextStyle(this.titleView, titleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            ViewUtils.applyTextStyle(this.subtitleView, subtitleStyle);
        }
        if (changed != 0L) {
            // innerLayout is visible exactly while the loading value is true, and this runs for
            // any of bits 1, 2 or 8.
            ViewUtils.setVisible(this.innerLayout, isVisible);
        }
    }

    /**
     * Any change of the loading value (fieldId 0) sets bit 1, which rebinds only the inner
     * layout's visibility.
     */
    private boolean onChangeModelBridgeLoading(MutableObservableValue modelBridgeLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
