/*
 * Binds a menu item's title, description and icon, plus styling taken from its settings table,
 * onto a compact list row with a click handler. Bit 0x1 marks a change to the title field, 0x2 a
 * new item, and 0x4 a full refresh. setVariable, onFieldChange and invalidateAll each OR in a bit
 * and request a rebind. executeBindings takes and clears the bits under the lock, then updates the
 * title alone or the whole row depending on which bits were set.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.NavigationDestination;
import app.settings.SettingsTable;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.table.items.MenuItem2;
import app.ui.util.ViewUtils;
import graphics.ColorUtils;
import com.renmetix.tzorg.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import S1.GeneratedBindingBase;

public final class CompactItemBinding extends ItemBindingBase {
    /**
     * Maps the inner linear layout's id to binding index 4 so the view lookup fills all five
     * slots.
     */
    public static final SparseIntArray viewIds;
    /**
     * Made on the first bind with an item and reused afterwards; only its impl is repointed at the
     * current item.
     */
    public ClickHandler clickHandler;
    /**
     * Pending-change bits as listed in the overview; guarded by this object's lock.
     */
    public long dirtyFlags;
    public final ConstraintLayout container;
    public final TextView title;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.linearLayout2, 4);
    }

    public CompactItemBinding(View root) {
        // Looks up five views under the root; indexes 0 to 3 are the container, icon, title and
        // subtitle, and index 4 comes from viewIds.
        this(root, GeneratedBindingBase.mapBindings(root, 5, null, viewIds));
    }

    private CompactItemBinding(View root, Object[] bindings) {
        super((DataBindingComponent)null, root, (ImageView)bindings[1], (TextView)bindings[3]);
        // The -1 is replaced by invalidateAll at the end of this constructor, which sets exactly
        // bit 0x4.
        this.dirtyFlags = -1;
        LinearLayout linearLayout2 = (LinearLayout)bindings[4];
        ((ImageView)this.iconView).setTag((Object)null);
        this.container = (ConstraintLayout)bindings[0];
        // Clearing the tags on bound views and then setting the root tag follows the data binding
        // layout convention for matching views to their binding.
        this.container.setTag((Object)null);
        this.title = (TextView)bindings[2];
        this.title.setTag((Object)null);
        ((TextView)this.subtitleView).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MenuItem2 menuItem = (MenuItem2)this.item;
        // Any of the three bits makes titleChanged nonzero; for example, flags 0x1 gives titleMask
        // 1 and titleChanged 1, while an empty pass gives 0.
        long titleMask = 7L & flags;
        int titleChanged = titleMask < 0L ? -1 : titleMask == 0L ? 0 : 1;
        int textBackgroundColor;
        boolean subtitleVisible;
        int elevation;
        TextStyle titleStyle;
        String titleText;
        TextStyle subtitleStyle;
        int themeColor;
        String subtitleText;
        LocalImageResource icon;
        ClickHandler handler;
        if(titleChanged != 0) {
            ObservableField titleField;
            if(menuItem != null) {
                titleField = menuItem.title;
            } else {
                titleField = null;
            }
            // Slot 0 routes title field changes to onFieldChange case 0, which sets bit 0x1.
            this.updateRegistration(0, titleField);
            if(titleField != null) {
                titleText = (String)titleField.get();
            } else {
                titleText = null;
            }
            // 6 is a new item or a full refresh; a bare title change (0x1) skips all of this and
            // keeps the earlier subtitle, icon and style.
            if((flags & 6L) != 0L) {
                SettingsTable settings;
                if(menuItem != null) {
                    subtitleText = menuItem.description;
                    icon = menuItem.icon;
                    settings = menuItem.table;
                    handler = this.clickHandler;
                    // Reusing the handler avoids an allocation per bind, and setting impl keeps a
                    // recycled row's clicks aimed at the item it now shows.
                    if(handler == null) {
                        handler = new ClickHandler(20);
                        this.clickHandler = handler;
                    }
                    handler.impl = menuItem;
                } else {
                    subtitleText = null;
                    icon = null;
                    settings = null;
                    handler = null;
                }
                // The subtitle view is shown only when the item has a description.
                if(subtitleText != null) {
                    subtitleVisible = true;
                } else {
                    subtitleVisible = false;
                }
                NavigationDestination style;
                // Style comes from the item's settings table; with no item, table or style, all
                // colors, text styles and elevation fall back to null or 0.
                if(settings != null) {
                    style = settings.getStyle();
                } else {
                    style = null;
                }
                if(style != null) {
                    themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                    textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    titleStyle = style.getTitleTextStyle();
                    elevation = style.getElevation();
                    subtitleStyle = style.getSubtitleTextStyle();
                } else {
                    titleStyle = null;
                    themeColor = 0;
                    textBackgroundColor = 0;
                    subtitleStyle = null;
                    elevation = 0;
                }
            } else {
                elevation = 0;
                titleStyle = null;
                themeColor = 0;
                textBackgroundColor = 0;
                subtitleStyle = null;
                subtitleVisible = false;
                handler = null;
                subtitleText = null;
                icon = null;
            }
        }
        else {
            elevation = 0;
            titleStyle = null;
            themeColor = 0;
            textBackgroundColor = 0;
            subtitleStyle = null;
            subtitleVisible = false;
            handler = null;
            subtitleText = null;
            icon = null;
            titleText = null;
        }

        if((flags & 6L) != 0L) {
            // The icon tint and container elevation are only applied from API 21 on.
            if(GeneratedBindingBase.SDK_INT >= 21) {
                ((ImageView)this.iconView).setImageTintList(ColorStateList.valueOf(themeColor));
                this.container.setElevation(elevation);
            }

            ViewUtils.loadImageDrawable((ImageView)this.iconView, icon, null);
            ColorUtils.setBackgroundColor(textBackgroundColor, this.container);
            ViewUtils.setClickListener(this.container, handler);
            ViewUtils.applyTextStyle(this.title, titleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView)this.subtitleView, subtitleText);
            ViewUtils.setVisible((TextView)this.subtitleView, subtitleVisible);
            ViewUtils.applyTextStyle((TextView)this.subtitleView, subtitleStyle);
        }

        if(titleChanged != 0) {
            // Runs for any dirty bit, so a title-only change updates the text without redoing any
            // of the 0x6 work above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 passes both the 7 and 6 masks, so the next pass rebinds every view.
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0 with fieldId 0 marks the title dirty and returns true; anything else returns
        // false.
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                object = (ObservableField)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 1 is accepted; it marks bit 0x2 and asks for a rebind, and any other id
        // returns false.
        boolean handled = true;
        if(1 == variableId) {
            this.item = (MenuItem2)value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }
}
