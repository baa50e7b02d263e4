/*
 * Binds one ButtonMenuItem to an icon button. It observes the item's visible LiveData in local
 * field 0 and serves as the button's click listener. executeBindings clears the dirty bits without
 * testing them. When an item is set, it re-registers the visibility observation and reapplies the
 * visibility, tinted icon, description and listener in full.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import app.navbar.ButtonMenuItem;
import app.style.StyleKey;
import app.ui.util.ViewUtils;

/**
 * Binding of button_menu_item: the menu item's icon, tinted in its style's icon colour, its title
 * as the description, shown while the item is visible; a click runs the item's action.
 */
public class ButtonMenuItemBinding extends S1.GeneratedBindingBase implements View.OnClickListener {
    public final ImageButton iconButton;
    public ButtonMenuItem mItem;
    /**
     * -1, then 4 after invalidateAll. The bits 1 (visibility), 2 (item) and 4 (full) only feed
     * hasPendingBindings.
     */
    public long mDirtyFlags = -1L;

    public ButtonMenuItemBinding(View root) {
        this(root, mapBindings(root, 2, null, null));
    }

    private ButtonMenuItemBinding(View root, Object[] views) {
        super(1, root, null);
        this.iconButton = (ImageButton) views[1];
        this.iconButton.setTag(null);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setItem(ButtonMenuItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies property 0, while setVariable takes a ButtonMenuItem under any id.
        notifyPropertyChanged(0);
        requestRebind();
    }

    @Override
    public final void onClick(View view) {
        if (mItem != null) {
            // With no item the click is ignored; otherwise the item's actionHandler gets the
            // button's view.
            mItem.actionHandler.invoke(view);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ButtonMenuItem item = mItem;
        if (item == null) {
            // With no item nothing is updated or re-registered, and the button keeps what it last
            // showed.
            return;
        }
        updateLiveDataRegistration(0, item.visible);
        Object visible = item.visible.getValue();
        // Only a non-true value hides the button: null gives VISIBLE, TRUE gives VISIBLE, FALSE
        // gives GONE.
        iconButton.setVisibility(visible == null || Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        ViewUtils.setIconImage(iconButton, item.icon, null, item.styleResolver.getColorProperty(StyleKey.ICON_COLOR));
        iconButton.setContentDescription(item.title);
        iconButton.setOnClickListener(this);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The item's visibility changed.
        synchronized (this) {
            // Any field change marks bit 1 and returns true; slot 0, the visibility LiveData, is
            // the only one registered.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (value instanceof ButtonMenuItem) {
            setItem((ButtonMenuItem) value);
            return true;
        }
        return false;
    }
}
