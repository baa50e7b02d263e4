/*
 * Binds one IconButton and an optional NavBarStyle to an image button and a title view. Setting
 * the item or the style sets a dirty bit and requests a rebind, and the item's enabled observable
 * is watched as local field 0. Each pass shows either the icon view or the title view, applies the
 * style's colour and the enabled state, and routes clicks on both views to onClick, which runs the
 * item's payload with the clicked view.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.navbar.IconButton;
import app.navbar.NavBarStyle;
import app.ui.util.ViewUtils;
import kotlin.jvm.functions.Function1;

/**
 * Binding of icon_button: the button's icon or image, tinted in the bar style's icon colour, or
 * its title when it has neither; enabled while the button is; a click runs the button's callback.
 */
public class IconButtonBinding extends S1.GeneratedBindingBase implements View.OnClickListener {
    public final ImageButton iconView;
    public final TextView titleView;
    public IconButton mItem;
    public NavBarStyle mStyle;
    /**
     * Starts with every bit set until invalidateAll in the constructor leaves only bit 8. Bits 1,
     * 2 and 4 mark the enabled flag, the item and the style.
     */
    public long mDirtyFlags = -1L;

    public IconButtonBinding(View root) {
        // Three slots: the root, the icon button and the title.
        this(root, mapBindings(root, 3, null, null));
    }

    private IconButtonBinding(View root, Object[] views) {
        // One local field: the item's enabled observable.
        super(1, root, null);
        this.iconView = (ImageButton) views[1];
        this.titleView = (TextView) views[2];
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setItem(IconButton item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 0 is notified for both the item and the style.
        notifyPropertyChanged(0);
        requestRebind();
    }

    public final void setStyle(NavBarStyle style) {
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(0);
        requestRebind();
    }

    /**
     * Nothing runs when there is no item or no payload. A payload that is not a Function1 throws
     * ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        // As ClickHandler's kind 9: the button's callback (its payload) runs.
        if (mItem != null && mItem.payload != null) {
            ((Function1) mItem.payload).invoke(view);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        IconButton item = mItem;
        // With no item the pass stops after clearing the flags, so the views keep what they last
        // showed.
        if (item == null) {
            return;
        }
        // Registered again on each pass, so a new item's enabled flag replaces the old one in
        // field 0, and its changes reach onFieldChange.
        updateRegistration(0, item.enabled);
        // Example: an item with an image but no icon shows the image button and hides the title.
        // An item with neither shows only the title.
        boolean hasIcon = item.icon != null || item.image != null;
        iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        titleView.setVisibility(hasIcon ? View.GONE : View.VISIBLE);
        // Without a style the colour is null, and the title keeps its current text colour.
        Integer color = mStyle != null ? mStyle.getIconColor() : null;
        ViewUtils.setIconImage(iconView, item.icon, item.image, color);
        iconView.setContentDescription(item.title);
        titleView.setText(item.title);
        if (color != null) {
            titleView.setTextColor(color);
        }
        boolean enabled = item.enabled.get();
        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        // The listeners are this binding, and onClick reads mItem at click time, so a later
        // setItem changes what a click runs.
        iconView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The button's enabled flag changed.
        synchronized (this) {
            // Any local field and any field id set bit 1, but only field 0 is ever registered.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variables are matched by the value's type, not by variableId. Any other value, including
        // null, returns false.
        if (value instanceof IconButton) {
            setItem((IconButton) value);
            return true;
        }
        if (value instanceof NavBarStyle) {
            setStyle((NavBarStyle) value);
            return true;
        }
        return false;
    }
}
