/*
 * Keeps a settings switch row's title, checked and enabled state, click handling and styling in
 * step with one SwitchItem. setVariable stores the item and sets bit 0x8, and onFieldChange sets
 * bit 0x1, 0x2 or 0x4 when warnings, visibleState or enabledState reports a change.
 * executeBindings takes and clears the bits under the lock, then reruns only the blocks whose
 * masks overlap them, re-registering each observed value as it goes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import app.settings.TableStyle;
import app.style.StyleKey;
import app.table.items.SwitchItem;
import app.ui.util.ViewUtils;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds a settings table's switch row (table_switch_item) to its SwitchItem (variable 1, as the
 * table section hands its rows their item): the title (warnings), the switch checked while
 * visibleState is set and enabled while enabledState is, a click on the switch flipping the row,
 * all styled by the table's style (getSections). Bits: 0x1 title, 0x2 checked, 0x4 enabled,
 * 0x8 the item, 0x10 full rebind.
 */
public final class TableSwitchItemBinding extends S1.GeneratedBindingBase {
    public final TextView titleView;
    public final SwitchMaterial switchView;
    public SwitchItem item;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public TableSwitchItemBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 3, null, null));
    }

    private TableSwitchItemBinding(View root, Object[] bindings) {
        super(3, root, null);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.switchView = (SwitchMaterial) bindings[2];
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SwitchItem item = this.item;
        // 0x19 is the title bit, the item bit and the full-rebind bit, so a change to the checked
        // state alone (0x2) skips this block.
        if ((flags & 0x19L) != 0L) {
            // Slot 0 ties warnings back to onFieldChange id 0, which sets bit 0x1; passing null
            // when there is no item drops the previous observer.
            updateRegistration(0, item != null ? item.warnings : null);
            this.titleView.setText(item != null ? item.warnings.get() : null);
        }
        if ((flags & 0x1AL) != 0L) {
            ObservableBoolean checked = item != null ? item.visibleState : null;
            updateRegistration(1, checked);
            // A missing item or state leaves the switch unchecked.
            this.switchView.setChecked(checked != null && checked.get());
        }
        if ((flags & 0x1CL) != 0L) {
            ObservableBoolean enabled = item != null ? item.enabledState : null;
            updateRegistration(2, enabled);
            this.switchView.setEnabled(enabled != null && enabled.get());
        }
        // The click listener and style depend only on the item itself, so they are redone only for
        // bit 0x8 or a full rebind.
        if ((flags & 0x18L) != 0L) {
            TableStyle style = item != null ? item.table.getSections() : null;
            View.OnClickListener click = item != null ? item::onClick : null;
            ViewUtils.setClickListenerIfNotNull(this.switchView, click);
            ViewUtils.applyTextStyle(this.titleView, style != null ? style.getTextStyle() : null);
            // With no style the switch keeps whatever color an earlier pass gave it.
            if (style != null) {
                ViewUtils.setSwitchColor(this.switchView, style.getColorProperty(StyleKey.THEME_COLOR));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slots 0 to 2 are registered, so any other id is not ours.
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Slot ids map directly to the masks: an enabledState change arrives as id 2, sets
            // 0x4, and only the enabled block (0x1C) matches it.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The row's only variable is id 1.
        if (variableId != 1) {
            return false;
        }
        this.item = (SwitchItem) value;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Listeners hear the new item first; the rebind then runs the item and style blocks at the
        // next pass.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
