/*
 * Turns an article box row's item and box style into view state. setVariable stores the item (id
 * 1) or style (id 6), ORs its dirty bit and asks for a rebind, while invalidateAll replaces the
 * mask with the full-rebind bit. executeBindings takes and clears the mask under the lock, then
 * runs a content step for item or full-rebind bits and a styling step for style or full-rebind
 * bits when a style is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.card.ArticleBoxCard;
import app.ui.util.ViewUtils;

import lorvato.BoxLorvaTo;

/**
 * Binds an article row of a box (cell_nikos_box_article_row, tagged cell_demo_box_article_row) to
 * its BoxLorvaTo (variable 1) and the row's ArticleBoxCard style (variable 6): the article's image,
 * its title, and its date and meta line where the box shows them, on the box's text background. A
 * tap opens the article. Bits: 0x1 the item, 0x2 the style, 0x4 full rebind.
 */
public final class CellBoxArticleRowBinding extends S1.GeneratedBindingBase {
    public final View rootLayout;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView metaView;
    public BoxLorvaTo item;
    public ArticleBoxCard style;
    /**
     * The constructor's invalidateAll replaces the -1 with 0x4, which meets both masks (0x4 & 0x5
     * and 0x4 & 0x6 are nonzero), so the first pass runs both steps.
     */
    public long dirtyFlags = -1L;

    public CellBoxArticleRowBinding(View root) {
        // Five slots, read by the private constructor in this order: root, image, title, date,
        // meta.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private CellBoxArticleRowBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.rootLayout = (View) bindings[0];
        // Each mapped view's tag is set back to null once its reference is held.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.metaView = (TextView) bindings[4];
        this.metaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits set by setVariable after this snapshot stay in the field for the next pass instead
        // of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BoxLorvaTo item = this.item;
        ArticleBoxCard style = this.style;
        // Only item or full-rebind bits reach here; setting just the style leaves 0x2, and 0x2 &
        // 0x5 is 0, so text, image and click are left as they are.
        if ((flags & 0x5L) != 0L) {
            // A null item clears all three texts, loads no media and removes the click listener.
            this.titleView.setText(item != null ? item.getFooter() : null);
            this.dateView.setText(item != null ? item.getDateText() : null);
            this.metaView.setText(item != null ? item.getDescription() : null);
            ViewUtils.loadMedia(this.imageView, item != null ? item.getMediaItem() : null, null, false, false, null);
            // The method reference is formed from the item present at this pass, so a new item
            // only takes effect after its own rebind.
            this.rootLayout.setOnClickListener(item != null ? item::bind : null);
        }
        // With a null style this step is skipped, so text styles, visibility and background keep
        // their last values rather than being reset.
        if ((flags & 0x6L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            ViewUtils.applyTextStyle(this.dateView, style.getDateStyle());
            ViewUtils.applyTextStyle(this.metaView, style.getMetaStyle());
            // Date and meta text are set even when these calls hide the views.
            ViewUtils.setVisible(this.dateView, style.showDate());
            ViewUtils.setVisible(this.metaView, style.showMeta());
            this.rootLayout.setBackgroundColor(style.getTextBackgroundColor());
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
        // Only ids 1 and 6 are accepted; any other id returns false with no notify or rebind.
        if (variableId == 1) {
            this.item = (BoxLorvaTo) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (variableId == 6) {
            this.style = (ArticleBoxCard) value;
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
