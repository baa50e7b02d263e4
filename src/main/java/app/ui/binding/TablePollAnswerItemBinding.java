/*
 * Shows one poll answer's text and vote share in a table row. setVariable marks the item bit.
 * executeBindings registers the item's observable title in slot 0 and its inner share LiveData in
 * slot 1. onFieldChange maps changes in those slots to bits 0x1 and 0x2, so a new title or a new
 * share redraws only its own views.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.settings.TableStyle;
import app.style.StyleKey;
import app.table.items.PollAnswerItem;
import app.ui.util.ViewUtils;

/**
 * Binds a poll's result row (table_progressbar_item, the mapper's SwitchRowBinding kind 3) to its
 * PollAnswerItem (variable 1): the answer (its title, local field 0) and its share of the votes
 * (progressState, 0 to 100, local field 1) as "N%" and as a bar in the table style's theme colour.
 * Bits: 0x1 the answer, 0x2 the share, 0x4 the item, 0x8 full rebind.
 */
public final class TablePollAnswerItemBinding extends S1.GeneratedBindingBase {
    public final TextView titleView;
    public final TextView percentView;
    public final ProgressBar progressBar;
    public PollAnswerItem item;
    public long dirtyFlags = -1L;

    public TablePollAnswerItemBinding(View root) {
        // Four tagged views: the root, the title, the percent text and the bar.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 4, null, null));
    }

    private TablePollAnswerItemBinding(View root, Object[] bindings) {
        // Two observed slots, the title and the share.
        super(2, root, null);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.percentView = (TextView) bindings[2];
        this.percentView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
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
        PollAnswerItem item = this.item;
        // 0xd is the answer text, the item or a full rebind. The title's registration is refreshed
        // so slot 0 follows the current item's title.
        if ((flags & 0xdL) != 0L) {
            updateRegistration(0, item != null ? item.title : null);
            this.titleView.setText(item != null ? item.title.get() : null);
        }
        if ((flags & 0xeL) != 0L) {
            // progressState's value is itself a LiveData holding the share. That inner LiveData is
            // what slot 1 follows, so a new share marks 0x2.
            LiveData share = item != null ? (LiveData) item.progressState.getValue() : null;
            updateLiveDataRegistration(1, share);
            // Any Number is truncated to an int. For example, 42.7 shows 42% and sets the bar to
            // 42, while a missing share shows 0% with the bar at 0.
            int percent = share != null && share.getValue() != null ? ((Number) share.getValue()).intValue() : 0;
            this.percentView.setText(percent + "%");
            this.progressBar.setProgress(percent);
        }
        // 0xc is the item or a full rebind. With no item or no table style, the row keeps its
        // earlier styling.
        if ((flags & 0xcL) != 0L && item != null) {
            TableStyle style = item.table.getSections();
            if (style != null) {
                ViewUtils.applyTextStyle(this.titleView, style.getTextStyle());
                ViewUtils.applyTextStyle(this.percentView, style.getTextStyle());
                this.progressBar.setProgressTintList(ColorStateList.valueOf(style.getColorProperty(StyleKey.THEME_COLOR)));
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
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots 0 and 1 mark 0x1 and 0x2 whatever the field id; any other slot returns false.
        if (localFieldId != 0 && localFieldId != 1) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        this.item = (PollAnswerItem) value;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
