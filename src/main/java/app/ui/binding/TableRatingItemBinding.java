/*
 * Shows a rating item as a RatingBar and writes the user's changes back into the item. setVariable
 * marks bit 0x1, and executeBindings reconfigures the bar and attaches a listener tied to the
 * currently bound item.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RatingBar;

import app.settings.TableStyle;
import app.style.StyleKey;
import app.table.items.RatingItem;

/**
 * Binds a form's rating row (table_rating_item, the mapper's SwitchRowBinding kind 4) to its
 * RatingItem (variable 1): a bar of the item's maxRating stars showing its rating, in the table
 * style's theme colour; the user's rating is kept in the item. Bits: 0x1 the item, 0x2 full
 * rebind.
 */
public final class TableRatingItemBinding extends S1.GeneratedBindingBase {
    public final RatingBar ratingBar;
    public RatingItem item;
    public long dirtyFlags = -1L;

    public TableRatingItemBinding(View root) {
        // Two tagged views: the root and the rating bar.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 2, null, null));
    }

    private TableRatingItemBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.ratingBar = (RatingBar) bindings[1];
        this.ratingBar.setTag(null);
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
        RatingItem item = this.item;
        // 0x3 is the item or a full rebind. With no item, the bar keeps its last configuration and
        // listener.
        if ((flags & 0x3L) != 0L && item != null) {
            // The old listener is detached first. Otherwise setRating below would write this
            // item's rating into the previously bound item when a row is reused.
            this.ratingBar.setOnRatingBarChangeListener(null);
            // For example, maxRating 5 gives five stars with a maximum of 5, and a rating of 3
            // fills three of them.
            this.ratingBar.setNumStars(item.maxRating);
            this.ratingBar.setMax(item.maxRating);
            this.ratingBar.setRating(item.rating);
            // The new listener captures this pass's item and stores every change, whether it comes
            // from the user or not.
            this.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> item.rating = rating);
            TableStyle style = item.table.getSections();
            if (style != null) {
                this.ratingBar.setProgressTintList(ColorStateList.valueOf(style.getColorProperty(StyleKey.THEME_COLOR)));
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 1 is known; other ids return false and mark nothing.
        if (variableId != 1) {
            return false;
        }
        this.item = (RatingItem) value;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
