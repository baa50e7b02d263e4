/*
 * Keeps a grid cell's two labels and its tap in step with one GroupedNotificationItem. setVariable
 * stores the item and marks it dirty, and the text's LiveData reports changes through
 * onFieldChange. executeBindings takes and clears the dirty bits under the lock, then redraws only
 * the parts whose bits are set. The constructor's invalidateAll makes the first pass redraw
 * everything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.groupeditems.GroupedNotificationItem;

/**
 * Binding of notification_cell_item, one notification of an expanded group in the group's grid
 * (variable 1, as StandardGridView binds its cells): its text, its date, and a tap that opens it
 * (the cell's bind). Bits: 0x1 text, 0x2 item, 0x4 full rebind.
 */
public final class NotificationCellItemBinding extends S1.GeneratedBindingBase {
    public final View rootView;
    public final TextView textView;
    public final TextView dateView;
    public GroupedNotificationItem item;
    /**
     * Starts at -1, every bit dirty, until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public NotificationCellItemBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 3, null, null));
    }

    private NotificationCellItemBinding(View root, Object[] bindings) {
        super(1, root, null);
        rootView = (View) bindings[0];
        textView = (TextView) bindings[1];
        dateView = (TextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GroupedNotificationItem item = this.item;
        // Mask 0x7 is the text bit, the item bit and the full rebind. Re-registering slot 0 moves
        // the observation to the new item's text LiveData, or drops it when the item is null,
        // which also blanks the label.
        if ((flags & 0x7L) != 0L) {
            LiveData text = item != null ? item.text : null;
            updateLiveDataRegistration(0, text);
            textView.setText(text != null ? (CharSequence) text.getValue() : null);
        }
        // The date and the click listener depend only on the item, so a text change alone (0x1)
        // skips this block.
        if ((flags & 0x6L) != 0L) {
            dateView.setText(item != null ? item.notification.getFormattedDate() : null);
            rootView.setOnClickListener(item != null ? item::bind : null);
        }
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0, the text LiveData, is observed.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        item = (GroupedNotificationItem) value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }
}
