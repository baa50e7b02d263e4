/*
 * Shows one ad insert cell. setVariable stores the cell or the style, marks its bit and schedules
 * a pass. executeBindings then takes and clears the bits under the lock and refreshes only the
 * views those bits touch. Construction ends in invalidateAll, so the first pass binds whatever
 * variables are set by then.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.AdInfo;
import app.ad.AdInsertCell;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;

/**
 * Binds an ad insert (cell_ad_insert, was the mapper's SwitchRowBinding in its four-argument form)
 * to its AdInsertCell (variable 1) and the cell's style (variable 6): the advertisement label and
 * the ad's image (its portrait form, else its landscape one), which carries the label as its
 * description. Bits: 0x1 the item, 0x2 the style, 0x4 full rebind.
 */
public final class AdInsertBinding extends S1.GeneratedBindingBase {
    public final TextView titleView;
    public final ImageView iconView;
    public AdInsertCell item;
    public StyleResolver style;
    public long dirtyFlags = -1L;

    public AdInsertBinding(View root) {
        // Three bound views: the root at 0, the label at 1 and the image at 2. The layout has no
        // includes.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 3, null, null));
    }

    private AdInsertBinding(View root, Object[] bindings) {
        // There are no observed fields. The ad's image values are read when a pass runs and are
        // not followed, so a later change to them shows only after the cell is set again or
        // everything is invalidated.
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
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
        AdInsertCell item = this.item;
        StyleResolver style = this.style;
        // 0x5 is the item bit or the full bit. A style change alone (0x2) skips the label text and
        // the image.
        if ((flags & 0x5L) != 0L) {
            AdInfo portrait = item != null ? (AdInfo) item.adItem.adInfo.getValue() : null;
            // Example: a portrait AdInfo is used even when details also exist. With neither,
            // loadImageUrl gets a null source.
            AdInfo image = portrait != null ? portrait : item != null ? (AdInfo) item.adItem.adDetails.getValue() : null;
            this.titleView.setText(item != null ? item.contentDescription : null);
            this.iconView.setContentDescription(item != null ? item.contentDescription : null);
            ViewUtils.loadImageUrl(this.iconView, image != null ? image.source : null, null, null, null, null, false, false);
        }
        // With a null style the label keeps its present text style.
        if ((flags & 0x6L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getMetaStyle());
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
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 1) {
            this.item = (AdInsertCell) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (variableId == 6) {
            this.style = (StyleResolver) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else {
            // Other ids mark nothing and request no rebind.
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
