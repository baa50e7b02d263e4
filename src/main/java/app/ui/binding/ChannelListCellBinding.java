/*
 * Turns a channel list item and its style into a row. The handle icon comes from a LiveData
 * registered in slot 0; its changes reach onFieldChange as bit 0x1, so only the handle step
 * reruns, while a new item or style reruns both steps. The handle's touch listener is set once and
 * reads the current item at touch time, so it needs no reinstall when the item changes.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import channel.ChannelListItem;

/**
 * Binds a row of the reorderable channel list (cell_channel_list) to its ChannelListItem (variable
 * 1) and the item's style (variable 6): the channel's icon, title and intro, and its handle, which
 * follows the list's edit mode (a chevron, or the drag handle while editing); a touch on the handle
 * hands the row to the item's onMove, which the list drags while reordering. A tap on the row opens
 * the channel (the item's bind).
 */
public final class ChannelListCellBinding extends S1.GeneratedBindingBase {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView introView;
    public final ImageView handleView;
    public ChannelListItem item;
    public StyleResolver style;

    /** Bits: 0x1 the handle icon changed, 0x2 the item, 0x4 the style, 0x8 full rebind. */
    public long dirtyFlags = -1L;

    public ChannelListCellBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private ChannelListCellBinding(View root, Object[] bindings) {
        super(1, root, null);
        ((View) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.introView = (TextView) bindings[3];
        this.introView.setTag(null);
        this.handleView = (ImageView) bindings[4];
        this.handleView.setTag(null);
        // Set once here; because onHandleTouch reads this.item when the event arrives, it always
        // acts on the latest bound item.
        this.handleView.setOnTouchListener(this::onHandleTouch);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onHandleTouch(View view, MotionEvent event) {
        ChannelListItem item = this.item;
        // Only the first finger's down triggers onMove; later moves and the up are ignored, as is
        // a touch with no item or no onMove.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && item != null && item.onMove != null) {
            item.onMove.invoke(getRoot());
        }
        // Returning false leaves the event unconsumed, so the handle view's own touch handling
        // still receives it.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChannelListItem item = this.item;
        StyleResolver style = this.style;
        // 0xF covers every bit, so the handle icon and tint are refreshed on a handle change, a
        // new item, a new style or a full rebind.
        if ((flags & 0xFL) != 0L) {
            androidx.lifecycle.LiveData handleIcon = item != null ? (androidx.lifecycle.LiveData) item.handleLazy.getValue() : null;
            // Registering on each pass swaps the observed LiveData to the current item's, or drops
            // it when there is none; onFieldChange matches it as slot 0.
            updateLiveDataRegistration(0, handleIcon);
            IconSource icon = handleIcon != null ? (IconSource) handleIcon.getValue() : null;
            // The handle is tinted with the style's theme color; with no style the color is null.
            Integer color = style != null ? style.getColorProperty(StyleKey.THEME_COLOR) : null;
            ViewUtils.setIcon(this.handleView, icon, null, color);
        }
        // 0xE leaves out 0x1, so a handle-only change (mask 0x1, and 0x1 & 0xE is 0) does not
        // reload the icon image, texts or click listener.
        if ((flags & 0xEL) != 0L) {
            String iconUrl = item != null ? (String) item.iconLazy.getValue() : null;
            String intro = item != null ? item.intro : null;
            // The icon view is hidden when the item has no icon URL, and the load is still called
            // with null.
            ViewUtils.setVisible(this.iconView, iconUrl != null);
            ViewUtils.loadImageUrl(this.iconView, iconUrl, null, null, null, null, false, false);
            this.titleView.setText(item != null ? item.getFooter() : null);
            this.introView.setText(intro);
            // The intro is hidden when it is null or empty.
            ViewUtils.setVisible(this.introView, !TextUtils.isEmpty(intro));
            this.handleView.setContentDescription(item != null ? item.handleDescription : null);
            getRoot().setOnClickListener(item != null ? item::bind : null);
            ViewUtils.applyTextStyle(this.titleView, style != null ? style.getTitleStyle() : null);
            ViewUtils.applyTextStyle(this.introView, style != null ? style.getBodyStyle() : null);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only field 0 of slot 0, the handle LiveData, marks the row dirty; anything else is
        // reported as unhandled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 1 is the item and id 6 the style; other ids return false without notifying or
        // rebinding.
        if (variableId == 1) {
            this.item = (ChannelListItem) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (variableId == 6) {
            this.style = (StyleResolver) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
