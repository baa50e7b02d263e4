/*
 * Binds a channel title card from its item and style. setVariable stores either one, ORs its bit
 * and asks for a rebind, and any set bit makes executeBindings redraw the title text, its text
 * style and the card background together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import channel.ChannelTitleItem;

/**
 * Binds a channel title cell (cell_channel_title_thumb) to its ChannelTitleItem (variable 1) and the
 * item's card style (variable 6): the channel's title in the style's title style and background.
 */
public final class ChannelThumbBinding2 extends S1.GeneratedBindingBase {
    public final CardView cardView;
    public final TextView titleView;
    public ChannelTitleItem item;
    public StyleResolver style;

    /** Bits: 0x1 the item, 0x2 the style, 0x4 full rebind. */
    public long dirtyFlags = -1L;

    public ChannelThumbBinding2(View root) {
        // Two slots: the card at 0, the title at 1.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 2, null, null));
    }

    private ChannelThumbBinding2(View root, Object[] bindings) {
        super(0, root, null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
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
        // 0x7 covers all three bits, so either a new item or a new style redraws the whole cell.
        if ((flags & 0x7L) != 0L) {
            ChannelTitleItem item = this.item;
            StyleResolver style = this.style;
            this.titleView.setText(item != null ? item.getFooter() : null);
            ViewUtils.applyTextStyle(this.titleView, style != null ? style.getTitleStyle() : null);
            // A null style passes a null text style but leaves the card's previous background
            // color in place.
            if (style != null) {
                this.cardView.setCardBackgroundColor(style.getBackgroundColor());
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
            // The 0x4 set here meets the 0x7 mask, so the next pass redraws everything.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only ids 1 and 6 are accepted; any other id returns false with no notify or rebind.
        if (variableId == 1) {
            this.item = (ChannelTitleItem) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (variableId == 6) {
            this.style = (StyleResolver) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
