/*
 * Finds the header's six views, clears their tags and binds two variables through a three-bit
 * dirty mask. The constructor ends with invalidateAll, so the first pass runs both blocks. Item
 * and style sit in separate blocks, so a style change does not re-read the texts and an item
 * change does not re-apply the styles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.eventheader.EventHeaderCell;
import app.eventheader.EventHeaderCellFactory;
import app.ui.util.ViewUtils;

/**
 * Binds an event channel's header (cell_event_header_insert) to its EventHeaderCellFactory
 * (variable 1) and the header's EventHeaderCell style (variable 6): the event's title, its dates
 * after the style's leading (calendar) icon and its location after the meta (location) icon, each
 * line shown when it has a text, in the style's title, date and meta styles and icon colour. Bits:
 * 0x1 the item, 0x2 the style, 0x4 full rebind.
 */
public final class EventHeaderBinding extends S1.GeneratedBindingBase {
    public final TextView titleView;
    public final ImageView dateIconView;
    public final TextView dateView;
    public final ImageView locationIconView;
    public final TextView locationView;
    public EventHeaderCellFactory item;
    public EventHeaderCell style;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    public long dirtyFlags = -1L;

    public EventHeaderBinding(View root) {
        // Six mapped views: index 0 is the root and 1 to 5 are the title, date icon, date,
        // location icon and location.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 6, null, null));
    }

    private EventHeaderBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dateIconView = (ImageView) bindings[2];
        this.dateIconView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.locationIconView = (ImageView) bindings[4];
        this.locationIconView.setTag(null);
        this.locationView = (TextView) bindings[5];
        this.locationView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the pass it schedules reads them
        // all.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventHeaderCellFactory item = this.item;
        EventHeaderCell style = this.style;
        // Mask 0x5 is the item bit or a full rebind. Each icon follows its own text: a null
        // subtitle hides the date icon and the date while the location still shows.
        if ((flags & 0x5L) != 0L) {
            String dates = item != null ? item.getSubtitle() : null;
            String location = item != null ? item.getDescription() : null;
            this.titleView.setText(item != null ? item.getTitle() : null);
            this.dateView.setText(dates);
            this.locationView.setText(location);
            ViewUtils.setVisible(this.dateIconView, dates != null);
            ViewUtils.setVisible(this.dateView, dates != null);
            ViewUtils.setVisible(this.locationIconView, location != null);
            ViewUtils.setVisible(this.locationView, location != null);
        }
        // Mask 0x6 is the style bit or a full rebind. Both icons take the same icon colour, and a
        // null style leaves the current look in place.
        if ((flags & 0x6L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            ViewUtils.applyTextStyle(this.dateView, style.getDateStyle());
            ViewUtils.applyTextStyle(this.locationView, style.getMetaStyle());
            ViewUtils.setIcon(this.dateIconView, style.leadingIcon, null, style.getIconColor());
            ViewUtils.setIcon(this.locationIconView, style.metaIcon, null, style.getIconColor());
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
            // Assigns rather than ORs, so pending bits are replaced by 0x4, which both masks
            // contain.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 1 is the item and 6 is the style. Any other id returns false without marking a
        // bit.
        if (variableId == 1) {
            this.item = (EventHeaderCellFactory) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (variableId == 6) {
            this.style = (EventHeaderCell) value;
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
