package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.table.items.MenuItem2;

/**
 * Base of the compact settings row's binding (CompactItemBinding): the icon and subtitle views and
 * the menu item bound (variable 1). One observed field: the item's title.
 */
public abstract class ItemBindingBase extends S1.GeneratedBindingBase {
    public final ImageView iconView;
    public final TextView subtitleView;
    public MenuItem2 item;

    protected ItemBindingBase(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView subtitleView) {
        super(1, root, bindingComponent);
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
