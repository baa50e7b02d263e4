/*
 * Fills a brick article row from a LorvaTo item and a StyleResolver style held in two fields.
 * Three dirty bits drive it, set under the instance lock by setVariable and invalidateAll.
 * executeBindings takes and clears the bits. It redoes the item's texts, image and click handler
 * on the item bit or a full rebind, and the style's text styles and box colour on the style bit or
 * a full rebind. Changing one variable leaves the views of the other untouched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.style.StyleResolver;
import app.ui.util.ViewUtils;

import lorvato.LorvaTo;

/**
 * Binds a brick article row (cell_bricks_item_normal, and cell_bricks_item_top for the first
 * position) to its ArticleBrickItem (variable 1) and the item's ArticleBrickCell style (variable
 * 6): the article's image, its title and date in the style's title and meta styles, in a box of
 * the style's text background. A tap binds the item (opens the article). Bits: 0x1 the item, 0x2
 * the style, 0x4 full rebind.
 */
public final class BricksItemNormalBinding extends S1.GeneratedBindingBase {
    public final View rootLayout;
    public final ImageView imageView;
    public final View textBox;
    public final TextView titleView;
    public final TextView dateView;
    public LorvaTo item;
    public StyleResolver style;
    /**
     * -1 until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;

    public BricksItemNormalBinding(View root) {
        // Maps five slots: 0 root, 1 image, 2 text box, 3 title, 4 date.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private BricksItemNormalBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textBox = (View) bindings[2];
        this.textBox.setTag(null);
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
        LorvaTo item = this.item;
        StyleResolver style = this.style;
        // 0x5 is the item bit or a full rebind. The image load passes no height ratio and depends
        // on the item only, so a style change never reloads it.
        if ((flags & 0x5L) != 0L) {
            this.titleView.setText(item != null ? item.getFooter() : null);
            this.dateView.setText(item != null ? item.getDateText() : null);
            ViewUtils.loadMedia(this.imageView, item != null ? item.getMediaItem() : null, null, false, false, null);
            // A null item clears the listener; otherwise the item's bind receives the clicked
            // view.
            this.rootLayout.setOnClickListener(item != null ? item::bind : null);
        }
        // Skipped for a null style, so clearing the style leaves the last text styles and box
        // colour in place.
        if ((flags & 0x6L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            ViewUtils.applyTextStyle(this.dateView, style.getMetaStyle());
            this.textBox.setBackgroundColor(style.getTextBackgroundColor());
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
            // 0x4 alone matches both masks, so one pass redoes everything.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 1 is the item and 6 the style, and each sets only its own bit; any other id returns
        // false without notifying or rebinding.
        if (variableId == 1) {
            this.item = (LorvaTo) value;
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
