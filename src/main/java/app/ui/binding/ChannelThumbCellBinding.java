package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.card.ChannelCardBase;
import app.ui.util.ViewUtils;
import channel.ChannelThumbGrid;

/**
 * The binding body of the channel thumb cells: a ChannelThumbGrid (variable 1) and its card style
 * (variable 6) give the thumbnail from the channel's latest articles, the channel's title when the
 * style shows titles, the intro (which the first article's title may replace) and, where the layout
 * has one, the channel's icon. One subclass per layout.
 */
public abstract class ChannelThumbCellBinding extends S1.GeneratedBindingBase {
    public final ImageView thumbnailView;
    /** The channel's icon; null where the layout has none. */
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView introView;
    public ChannelThumbGrid item;
    public ChannelCardBase style;

    /** Bits: 0x1 the thumbnail URL, 0x2 the intro, 0x4 the item, 0x8 the style, 0x10 full rebind. */
    public long dirtyFlags = -1L;

    protected ChannelThumbCellBinding(View root, View rootView, ImageView thumbnailView, ImageView iconView,
            TextView titleView, TextView introView) {
        super(2, root, null);
        rootView.setTag(null);
        this.thumbnailView = thumbnailView;
        thumbnailView.setTag(null);
        this.iconView = iconView;
        if (iconView != null) {
            iconView.setTag(null);
        }
        this.titleView = titleView;
        titleView.setTag(null);
        this.introView = introView;
        introView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The URL of the item's icon; a cell without one has none. */
    protected String iconUrl(ChannelThumbGrid item) {
        return null;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChannelThumbGrid item = this.item;
        ChannelCardBase style = this.style;
        if ((flags & 0x15L) != 0L) {
            androidx.lifecycle.LiveData imageUrl = item != null ? (androidx.lifecycle.LiveData) item.imageUrl.getValue() : null;
            updateLiveDataRegistration(0, imageUrl);
            String url = imageUrl != null ? (String) imageUrl.getValue() : null;
            ViewUtils.setVisible(this.thumbnailView, url != null);
            ViewUtils.loadImageUrl(this.thumbnailView, url, null, null, null, null, false, false);
        }
        if ((flags & 0x16L) != 0L) {
            androidx.lifecycle.MutableLiveData intro = item != null ? item.getIntro() : null;
            updateLiveDataRegistration(1, intro);
            String text = intro != null ? (String) intro.getValue() : null;
            this.introView.setText(text);
            ViewUtils.setVisible(this.introView, !TextUtils.isEmpty(text));
        }
        if ((flags & 0x1CL) != 0L) {
            if (this.iconView != null) {
                String iconUrl = item != null ? iconUrl(item) : null;
                ViewUtils.setVisible(this.iconView, iconUrl != null);
                ViewUtils.loadImageUrl(this.iconView, iconUrl, null, null, null, null, false, false);
            }
            this.titleView.setText(item != null ? item.getFooter() : null);
            ViewUtils.setVisible(this.titleView, style != null && style.showTitle());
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
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 1) {
            this.item = (ChannelThumbGrid) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (variableId == 6) {
            this.style = (ChannelCardBase) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
