/*
 * Binds a carousel item in one of two layouts, chosen by the kind fixed at construction; the kind
 * only changes how the overlay is coloured. setVariable and invalidateAll set dirty bits under the
 * instance lock, and executeBindings clears them. An item change or full rebind reapplies the
 * item's texts, scale type, image and click handler. A style change or full rebind reapplies the
 * text styles and overlay. Item and style are stored apart, so either may be set first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.carousel.CarouselItem;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;

/**
 * Binds a carousel item (cell_carousel_item_normal, kind 0, and cell_carousel_item_title_box, kind
 * 1) to its CarouselItem (variable 1) and the item's CarouselItemStyle (variable 6): the article's
 * image in the item's scale type, its title and date in the style's title and date styles, over
 * the style's gradient (kind 0) or in a box of the style's text background (kind 1). A tap binds
 * the item (opens the article). Bits: 0x1 the item, 0x2 the style, 0x4 full rebind.
 */
public final class CarouselItemBinding extends S1.GeneratedBindingBase {
    /**
     * executeBindings tests only for 0 (gradient); any other value is handled as the title box.
     */
    public final int kind;
    public final View rootLayout;
    public final ImageView imageView;
    public final View overlayView;
    public final TextView titleView;
    public final TextView dateView;
    public CarouselItem item;
    public StyleResolver style;
    public long dirtyFlags = -1L;

    public CarouselItemBinding(View root, int kind) {
        // Maps five slots: 0 root, 1 image, 2 overlay, 3 title, 4 date.
        this(root, kind, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private CarouselItemBinding(View root, int kind, Object[] bindings) {
        super(0, root, null);
        this.kind = kind;
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.overlayView = (View) bindings[2];
        this.overlayView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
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
        CarouselItem item = this.item;
        StyleResolver style = this.style;
        if ((flags & 0x5L) != 0L) {
            this.titleView.setText(item != null ? item.getFooter() : null);
            this.dateView.setText(item != null ? item.getDateText() : null);
            // The scale type is applied only for a non-null item, and before loadMedia; a null
            // item leaves the previous scale type.
            if (item != null) {
                this.imageView.setScaleType(item.getScaleType());
            }
            ViewUtils.loadMedia(this.imageView, item != null ? item.getMediaItem() : null, null, false, false, null);
            this.rootLayout.setOnClickListener(item != null ? item::bind : null);
        }
        // Needs a non-null style; without one, the text styles and overlay keep their last values.
        if ((flags & 0x6L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            ViewUtils.applyTextStyle(this.dateView, style.getDateStyle());
            // Kind 0 draws the gradient from the style's start and end colours in its direction;
            // any other kind fills the overlay with TEXT_BACKGROUND_COLOR.
            if (this.kind == 0) {
                ViewUtils.setGradient(this.overlayView, style.getGradientStartColor(), style.getGradientEndColor(), style.getGradientDirection());
            } else {
                this.overlayView.setBackgroundColor(style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR));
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
            // 0x4 lies in both 0x5 and 0x6, so a full rebind reruns both blocks; it also replaces
            // the constructor's -1.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 1 is the item and 6 the style, and each sets only its own bit, so the next pass
        // redoes only that half. Other ids return false.
        if (variableId == 1) {
            this.item = (CarouselItem) value;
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
