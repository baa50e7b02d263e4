/*
 * Keeps a notification group's head row in step with its NotificationGroupItem. setViewModel
 * stores a new item and marks 0x20, and each of five LiveData values (slots 0 to 4) sets the bit
 * of its slot through onFieldChange. executeBindings redraws only the blocks whose own bit, the
 * item bit or the full-rebind bit is set. A single ClickHandler is created lazily and reused, with
 * only its target swapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.converter.NotificationItem;
import app.style.LocalImageResource;
import app.table.items.NotificationGroupItem;
import app.ui.util.ViewUtils;

/**
 * Binding of notification_group_root_view, the head of a notification group that
 * NotificationGroupBinding includes and hands its group item: the group's icon, its text and
 * sender (the group item's loaders, GroupLoadFunction 0, 2 and 3), the date of its latest
 * notification, and the arrow, turned by the group's rotation and shown while the group has
 * several notifications (rotation 0 is a single one). A tap on the head expands the group or
 * opens its notification (ClickHandler 13). Bits: 0x1 icon, 0x2 text, 0x4 sender, 0x8 latest
 * notification, 0x10 rotation, 0x20 item, 0x40 full rebind.
 */
public final class NotificationGroupRootBinding extends S1.GeneratedBindingBase {
    public final View rootView;
    public final ImageView iconView;
    public final TextView textView;
    public final TextView senderView;
    public final TextView dateView;
    public final ImageView arrowView;
    public NotificationGroupItem mViewModel;
    public ClickHandler clickHandler;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public NotificationGroupRootBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 6, null, null));
    }

    private NotificationGroupRootBinding(View root, Object[] bindings) {
        // Five observed slots, one for each LiveData read in executeBindings.
        super(5, root, null);
        rootView = (View) bindings[0];
        iconView = (ImageView) bindings[1];
        textView = (TextView) bindings[2];
        senderView = (TextView) bindings[3];
        dateView = (TextView) bindings[4];
        arrowView = (ImageView) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(NotificationGroupItem viewModel) {
        // Setting the same item again neither marks anything dirty nor requests a rebind.
        if (mViewModel == viewModel) {
            return;
        }
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationGroupItem item = mViewModel;
        // Each mask is the block's own slot bit plus 0x60 (item and full rebind). The icon uses
        // 0x61, for example, so a sender change (0x4) leaves the icon untouched.
        if ((flags & 0x61L) != 0L) {
            // The lazy value is itself a LiveData, unwrapped on each pass, and this inner LiveData
            // is what slot 0 observes.
            LiveData icon = item != null ? (LiveData) item.unreadLazy.getValue() : null;
            updateLiveDataRegistration(0, icon);
            ViewUtils.setImage(iconView, icon != null ? (LocalImageResource) icon.getValue() : null, null);
        }
        if ((flags & 0x62L) != 0L) {
            LiveData text = item != null ? (LiveData) item.notificationsLazy.getValue() : null;
            updateLiveDataRegistration(1, text);
            textView.setText(text != null ? (CharSequence) text.getValue() : null);
        }
        if ((flags & 0x64L) != 0L) {
            LiveData sender = item != null ? (LiveData) item.itemsLazy.getValue() : null;
            updateLiveDataRegistration(2, sender);
            String name = sender != null ? (String) sender.getValue() : null;
            senderView.setText(name);
            // An empty or missing sender hides the label instead of showing a blank line.
            ViewUtils.setVisible(senderView, name != null && !name.isEmpty());
        }
        if ((flags & 0x68L) != 0L) {
            LiveData latest = item != null ? item.notifications : null;
            updateLiveDataRegistration(3, latest);
            NotificationItem notification = latest != null ? (NotificationItem) latest.getValue() : null;
            dateView.setText(notification != null ? notification.getFormattedDate() : null);
        }
        if ((flags & 0x70L) != 0L) {
            LiveData rotation = item != null ? item.scaleState : null;
            updateLiveDataRegistration(4, rotation);
            Float degrees = rotation != null ? (Float) rotation.getValue() : null;
            // A missing rotation counts as 0 degrees, which also hides the arrow. A rotation of
            // 180f turns the arrow and shows it.
            float turned = degrees != null ? degrees : 0f;
            arrowView.setRotation(turned);
            ViewUtils.setVisible(arrowView, turned != 0f);
        }
        // The click target, the arrow icon and its description depend only on the item, so no
        // LiveData change reaches this block.
        if ((flags & 0x60L) != 0L) {
            if (clickHandler == null) {
                clickHandler = new ClickHandler(13);
            }
            clickHandler.impl = item;
            // Without an item the row has no listener, so taps do nothing.
            rootView.setOnClickListener(item != null ? clickHandler : null);
            ViewUtils.setIcon(arrowView, item != null ? item.arrowStyle : null, null, null);
            arrowView.setContentDescription(item != null ? item.expandLabel : null);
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Accepts only slots 0 to 4 and maps slot n to bit 1 << n. For example, slot 3, the latest
        // notification, sets 0x8.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 2 is the viewModel variable, as in the other bindings.
        if (2 == variableId) {
            setViewModel((NotificationGroupItem) value);
            return true;
        }
        return false;
    }
}
