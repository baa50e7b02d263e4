/*
 * Shows one search result in a cell. setVariable stores the item or its style and marks a bit.
 * executeBindings rebinds every view whenever any bit is set, since texts, styles, visibility and
 * the click target are all handled in one block. A single click listener lives as long as the
 * binding and only its target changes, so a recycled cell bound to another item reuses it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.search3.SearchResultItem;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;

/**
 * Binds a search result's cell (cell_search_result_item) to its SearchResultItem (variable 1) and
 * the item's cell style (variable 6, a SearchResultCellDelegate): the result's title, its summary
 * and its URL, each in its style and shown as the search engine's settings say; a tap on the cell
 * opens the result (SearchResultItem.bind).
 */
public final class SearchResultItemBinding extends S1.GeneratedBindingBase {
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView metaView;
    public SearchResultItem item;
    public StyleResolver style;
    /**
     * Made with the binding and given a new target in each pass; it is never replaced.
     */
    private final ClickListener clickListener = new ClickListener(0);

    /** Bits: 0x1 the item, 0x2 the style, 0x4 full rebind. */
    public long dirtyFlags = -1L;

    public SearchResultItemBinding(View root) {
        // Four tagged views: the root at index 0, then the title, summary and URL views.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 4, null, null));
    }

    private SearchResultItemBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[2];
        this.bodyView.setTag(null);
        this.metaView = (TextView) bindings[3];
        this.metaView.setTag(null);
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
        // 0x7 takes any of the item, style or full-rebind bits, so a change to either variable
        // refreshes all three views together.
        if ((flags & 0x7L) != 0L) {
            SearchResultItem item = this.item;
            StyleResolver style = this.style;
            // getFooter is the result's title and getTitle2 its summary (SearchResultItem).
            this.titleView.setText(item != null ? item.getFooter() : null);
            this.bodyView.setText(item != null ? item.getTitle2() : null);
            this.metaView.setText(item != null ? item.getDescription() : null);
            ViewUtils.applyTextStyle(this.titleView, style != null ? style.getTitleStyle() : null);
            ViewUtils.applyTextStyle(this.bodyView, style != null ? style.getBodyStyle() : null);
            ViewUtils.applyTextStyle(this.metaView, style != null ? style.getMetaStyle() : null);
            // Without a style every line is shown. With one, each line's show flag decides; for
            // example, showMeta returning false hides the URL view.
            ViewUtils.setVisible(this.titleView, style == null || style.showTitle());
            ViewUtils.setVisible(this.bodyView, style == null || style.showBody());
            ViewUtils.setVisible(this.metaView, style == null || style.showMeta());
            // With no item, the root drops its click listener, so a tap on an empty cell does
            // nothing; the listener's target is also set to null.
            this.clickListener.target = item;
            this.getRoot().setOnClickListener(item != null ? this.clickListener : null);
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
        // Ids 1 and 6 set the item and the style. Other ids return false without marking or
        // rebinding anything.
        if (variableId == 1) {
            this.item = (SearchResultItem) value;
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
