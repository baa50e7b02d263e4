/*
 * Finds the cell's seven views, clears their tags and binds the comment and its style through a
 * three-bit mask. The item and style blocks run separately, and the constructor's invalidateAll
 * makes the first pass run both. The cell's texts, picture and tap come from the item alone; the
 * style only sets text styles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.style.StyleResolver;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.android.CircularImageView;

import ui.comments.CommentCell;

/**
 * Binds a latest comment's cell (cell_latest_comment) to its CommentCell (variable 1) and the
 * cell's CommentCellTheme (variable 6): the commenter's picture and name, the article's title, the
 * quoted comment and its date, in the theme's author, title, body and date styles. A tap binds
 * the cell (opens the article). Bits: 0x1 the cell, 0x2 the style, 0x4 full rebind.
 */
public final class LatestCommentBinding extends S1.GeneratedBindingBase {
    public final View rootLayout;
    public final View contentLayout;
    public final TextView dateView;
    public final TextView titleView;
    public final CircularImageView avatarView;
    public final TextView authorView;
    public final TextView bodyView;
    public CommentCell item;
    public StyleResolver style;
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public LatestCommentBinding(View root) {
        // Seven mapped views: index 0 is the root, then the content layout, date, title, avatar,
        // author and body.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 7, null, null));
    }

    private LatestCommentBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (View) bindings[1];
        this.contentLayout.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.avatarView = (CircularImageView) bindings[4];
        this.avatarView.setTag(null);
        this.authorView = (TextView) bindings[5];
        this.authorView.setTag(null);
        this.bodyView = (TextView) bindings[6];
        this.bodyView.setTag(null);
        setRootTag(root);
        // Called after all fields are set, because the scheduled pass reads each of them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentCell item = this.item;
        StyleResolver style = this.style;
        // Mask 0x5 is the item bit or a full rebind. The author name needs both an item and its
        // profile; a null item clears every text, the picture and the tap listener.
        if ((flags & 0x5L) != 0L) {
            this.authorView.setText(item != null && item.profile != null ? item.profile.getFullName() : null);
            this.titleView.setText(item != null ? item.getFooter() : null);
            this.bodyView.setText(item != null ? item.getTitle2() : null);
            this.dateView.setText(item != null ? item.getSubtitle() : null);
            // No placeholder is passed, so a cell without a picture URL gets no fallback image.
            ViewUtils.loadImageUrl(this.avatarView, item != null ? item.pictureUrl : null, null, null, null, null, false, false);
            this.rootLayout.setOnClickListener(item != null ? item::bind : null);
        }
        // Mask 0x6 is the style bit or a full rebind. A null style skips the block and keeps the
        // current text styles.
        if ((flags & 0x6L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.authorView, style.getAuthorTextStyle());
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            ViewUtils.applyTextStyle(this.bodyView, style.getBodyStyle());
            ViewUtils.applyTextStyle(this.dateView, style.getDateStyle());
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
            // Assigns rather than ORs, replacing pending bits with 0x4, which both masks contain.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only ids 1 and 6 are accepted; others return false and set no bit.
        if (variableId == 1) {
            this.item = (CommentCell) value;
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
