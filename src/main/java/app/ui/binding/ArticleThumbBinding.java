/*
 * Holds the thumbnail cell's four views and its two variables, and turns dirty bits into view
 * updates. setVariable and invalidateAll set bits under the instance lock and then request a
 * rebind. executeBindings swaps the bits for zero under the same lock and reads the fields outside
 * it. A change that arrives during a pass therefore sets a fresh bit, and hasPendingBindings
 * reports true again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.card.ChannelCardBase;
import app.ui.util.ViewUtils;

import lorvato.ThumbLorvaTo;

/**
 * Binds an article's thumbnail cell (cell_article_thumb) to its ThumbLorvaTo (variable 1) and the
 * cell's ChannelCardBase style (variable 6): the article's image at the style's height ratio under
 * the style's shroud (where it shows one), on the card's background, and the article's title in
 * the title style. A tap opens the article. Bits: 0x1 the item, 0x2 the style, 0x4 full rebind.
 */
public final class ArticleThumbBinding extends S1.GeneratedBindingBase {
    public final View rootLayout;
    public final ImageView imageView;
    public final View shroudView;
    public final TextView titleView;
    public ThumbLorvaTo item;
    public ChannelCardBase style;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then narrows it to 0x4,
     * which all three masks in executeBindings match.
     */
    public long dirtyFlags = -1L;

    public ArticleThumbBinding(View root) {
        // Maps four slots: 0 root, 1 image, 2 shroud, 3 title.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 4, null, null));
    }

    private ArticleThumbBinding(View root, Object[] bindings) {
        // Zero observed fields, since this binding registers no LiveData.
        super(0, root, null);
        this.rootLayout = (View) bindings[0];
        // Each view's layout tag is cleared once the view has been mapped into its field.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.shroudView = (View) bindings[2];
        this.shroudView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a bit set after this point
            // survives for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThumbLorvaTo item = this.item;
        ChannelCardBase style = this.style;
        // 0x5 is the item bit or a full rebind. With a null item, the title and click listener are
        // cleared rather than kept.
        if ((flags & 0x5L) != 0L) {
            this.titleView.setText(item != null ? item.getTitle2() : null);
            this.rootLayout.setOnClickListener(item != null ? item::bind : null);
        }
        if ((flags & 0x7L) != 0L) {
            // 0x7 matches every bit, because the image depends on the item's media and on the
            // style's height ratio. A style change alone (0x2) reloads it, and a null style passes
            // a null ratio.
            ViewUtils.loadMedia(this.imageView, item != null ? item.getMediaItem() : null, null, false, false, style != null ? style.getHeightRatio() : null);
        }
        // Runs for a style change or a full rebind, and only with a style. With a null style, the
        // title style, colours and shroud visibility keep their last values.
        if ((flags & 0x6L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            this.rootLayout.setBackgroundColor(style.getBackgroundColor());
            this.shroudView.setBackgroundColor(style.getShroudColor());
            ViewUtils.setVisible(this.shroudView, style.shouldShowShroud());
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
            // Replaces rather than ORs: 0x4 falls in all three masks, so pending item or style
            // bits add nothing.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 1 is the item and 6 the style; any other id returns false without notifying or
        // rebinding. A value of the wrong type fails at the cast.
        if (variableId == 1) {
            this.item = (ThumbLorvaTo) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (variableId == 6) {
            this.style = (ChannelCardBase) value;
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
