/*
 * Binds a NotificationGroupItem to a group card: a root header binding included from another
 * layout, a grid of cells, a separator and a background layout. Body cells and the expanded flag
 * come from two LiveData sources registered at indices 0 and 1, and the colors and grid style come
 * from the item and its settings table. executeBindings takes and clears dirtyFlags, recomputes
 * each value group under its own mask, and writes those values to the views. It always runs the
 * included root binding last, and it hands the item to that binding first whenever the item or a
 * full rebind is pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.SettingsTable;
import app.grid.GridStyle;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.table.items.NotificationGroupItem;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import com.renmetix.androidcore.grid.StandardGridView;
import com.renmetix.tzorg.R;

import java.util.List;

public final class NotificationGroupBinding extends NotificationGroupBindingBase
{
    /**
     * Sized for the 4 slots filled when the layout is mapped. Slot 3 holds the included root
     * binding.
     */
    public static final S1.GeneratedBindingBase.Includes INCLUDES = new S1.GeneratedBindingBase.Includes(4);
    // Bits: 0x1 body, 0x2 expanded, 0x4 root binding, 0x8 item, 0x10 full rebind
    public long dirtyFlags;

    static {
        // The root header layout is included under slot 0, and its binding lands at slot 3.
        INCLUDES.setIncludes(0, new String[] { "notification_group_root_view" }, new int[] { 3 }, new int[] { R.layout.notification_group_root_view });
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NotificationGroupItem item = (NotificationGroupItem) this.item;
        int separatorColor;
        GridStyle gridStyle;
        List cells;
        boolean expanded;
        int backgroundColor;
        // 0x1B is body, expanded, item or full rebind. The root binding bit 0x4 is left out, so a
        // pass with only 0x4 set recomputes nothing here and only runs groupRoot.executeBindingsInternal().
        if ((0x1BL & dirtyFlags) != 0L) {
            // 0x19 is body, item or full rebind.
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.LiveData body;
                if (item != null) {
                    // The value of bodyLazy is itself a LiveData. That inner LiveData is
                    // registered at index 0, and its list becomes the grid cells.
                    body = (androidx.lifecycle.LiveData) item.bodyLazy.getValue();
                } else {
                    body = null;
                }
                // Index 0 matches case 0 in onFieldChange(), which sets the body bit 0x1.
                this.updateLiveDataRegistration(0, body);
                if (body != null) {
                    cells = (List) body.getValue();
                } else {
                    cells = null;
                }
            } else {
                cells = null;
            }
            // 0x1A is expanded, item or full rebind.
            if ((dirtyFlags & 0x1AL) != 0L) {
                androidx.lifecycle.LiveData expandedFlow;
                if (item != null) {
                    expandedFlow = item.expandedFlow;
                } else {
                    expandedFlow = null;
                }
                // Index 1 matches case 1 in onFieldChange(), which sets the expanded bit 0x2.
                this.updateLiveDataRegistration(1, expandedFlow);
                expanded = S1.GeneratedBindingBase.safeUnbox(expandedFlow != null ? (Boolean) expandedFlow.getValue() : null);
            } else {
                expanded = false;
            }
            // 0x18 is item or full rebind. Colors come from the table's sections resolver and fall
            // back to 0 when the item, table or resolver is missing.
            if ((dirtyFlags & 0x18L) != 0L) {
                SettingsTable styleSource;
                if (item != null) {
                    gridStyle = item.gridStyle;
                    styleSource = item.table;
                } else {
                    styleSource = null;
                    gridStyle = null;
                }
                StyleResolver sections;
                if (styleSource != null) {
                    sections = styleSource.getSections();
                } else {
                    sections = null;
                }
                if (sections != null) {
                    backgroundColor = sections.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    separatorColor = sections.getColorProperty(StyleKey.SEPARATOR_COLOR);
                } else {
                    separatorColor = 0;
                    backgroundColor = 0;
                }
            } else {
                separatorColor = 0;
                backgroundColor = 0;
                gridStyle = null;
            }
        } else {
            expanded = false;
            cells = null;
            separatorColor = 0;
            backgroundColor = 0;
            gridStyle = null;
        }
        // The root binding gets the item under the same mask as the other item values, so it holds
        // the new item before its own bindings run at the end of this method.
        if ((dirtyFlags & 0x18L) != 0L) {
            Bits.setBackgroundColor(backgroundColor, (ConstraintLayout) this.rootLayout);
            ((StandardGridView) this.grid).setStyle(gridStyle);
            ((NotificationGroupRootBinding) this.groupRoot).setViewModel(item);
            Bits.setColor((View) this.separator, separatorColor);
        }
        // Cells are written under the same 0x19 mask they were read under.
        if ((dirtyFlags & 0x19L) != 0L) {
            ((StandardGridView) this.grid).setCells(cells);
        }
        // Visibility follows the expanded flag. Example: false hides the grid, and true shows it
        // with the cells already set.
        if ((dirtyFlags & 0x1AL) != 0L) {
            ViewUtils.setVisible((StandardGridView) this.grid, expanded);
        }
        ((NotificationGroupRootBinding) this.groupRoot).executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are pending when this binding or the root binding has unflushed bits.
        return ((NotificationGroupRootBinding) this.groupRoot).hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which passes every mask in executeBindings().
            this.dirtyFlags = 16L;
        }
        ((NotificationGroupRootBinding) this.groupRoot).invalidateAll();
        // The root binding's invalidateAll comes first, so the rebind this requests flushes both
        // bindings.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Case 2 sets bit 0x4 when the included root binding reports a change. executeBindings
        // recomputes nothing for that bit alone but still runs the root binding.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                final NotificationGroupRootBinding notificationGroupRootBinding = (NotificationGroupRootBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                final androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                final androidx.lifecycle.LiveData observableValue2 = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((NotificationGroupRootBinding) this.groupRoot).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (1 == variableId) {
            // Variable 1 is the item. Its bit 0x8 is part of every mask in executeBindings, so
            // setting a new item recomputes and rewrites all values.
            this.item = (NotificationGroupItem) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        return false;
    }

    public NotificationGroupBinding(final androidx.databinding.DataBindingComponent component, final View view, final ConstraintLayout layout, final StandardGridView gridView, final NotificationGroupRootBinding groupRoot, final View separatorView) {
        // The constructor does not call invalidateAll, so dirtyFlags starts at 0 until the item is
        // set or invalidateAll is called.
        super(component, view, layout, gridView, groupRoot, separatorView);
    }
}
