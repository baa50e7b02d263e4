/*
 * Keeps a poll insert cell in step with two variables and two observed LiveData values. The
 * variables are the PollInsert and the StyleResolver; the observed values are the expanded
 * preference and the poll table's sections. setVariable and onFieldChange only set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock and runs each block
 * whose mask meets them, so a style change alone skips the text and the table.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.forms.PollInsert;
import app.settings.SettingsTable;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

/**
 * Binds a poll insert (cell_poll_insert) to its PollInsert (variable 1) and the cell's form style
 * (variable 6): the question and its title in the style's title and body styles, the close button
 * where the form may be dismissed (a tap dismisses it), and the poll's table (its sections, local
 * field 1) while the poll is expanded (local field 0). Bits: 0x1 expanded, 0x2 sections, 0x4 the
 * item, 0x8 the style, 0x10 full rebind.
 */
public final class PollInsertBinding extends S1.GeneratedBindingBase {
    public final View rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView closeView;
    public final TableView table;
    public PollInsert item;
    public StyleResolver style;
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1L;

    public PollInsertBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private PollInsertBinding(View root, Object[] bindings) {
        // Two observed slots: 0 is the expanded preference and 1 the sections.
        super(2, root, null);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.closeView = (ImageView) bindings[3];
        this.closeView.setTag(null);
        this.table = (TableView) bindings[4];
        this.table.setTag(null);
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
        PollInsert item = this.item;
        StyleResolver style = this.style;
        // Mask 0x14 is the item bit plus full rebind, so the texts and the close button follow
        // only the item.
        if ((flags & 0x14L) != 0L) {
            this.titleView.setText(item != null ? item.getTitle() : null);
            this.subtitleView.setText(item != null ? item.getSubtitle() : null);
            // The close button shows only for a closable item, and a null item hides it.
            ViewUtils.setVisible(this.closeView, item != null && item.isClosable());
            this.closeView.setContentDescription(item != null ? item.closeDescription : null);
            this.closeView.setOnClickListener(item != null ? item::onClick : null);
        }
        if ((flags & 0x15L) != 0L) {
            LiveData expanded = item != null ? item.expandedPref : null;
            updateLiveDataRegistration(0, expanded);
            // A missing or unset expanded value hides the table.
            ViewUtils.setVisible(this.table, expanded != null && Boolean.TRUE.equals(expanded.getValue()));
        }
        // Mask 0x16 is item, sections or full rebind. The poll table is read from pollBlock with
        // getValue and is not registered, so only its sections LiveData is observed, and a null
        // table clears the sections.
        if ((flags & 0x16L) != 0L) {
            SettingsTable poll = item != null ? (SettingsTable) item.pollBlock.getValue() : null;
            LiveData sections = poll != null ? poll.getSectionLiveData() : null;
            updateLiveDataRegistration(1, sections);
            this.table.setSections(sections != null ? (List) sections.getValue() : null);
        }
        // Style is applied only when one is set, and with a null style the views keep their
        // earlier styling. For example, flags of 0x8 after setting the style run this block alone.
        if ((flags & 0x18L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            ViewUtils.applyTextStyle(this.subtitleView, style.getBodyStyle());
            ViewUtils.setIcon(this.closeView, IconSource.CLOSE, null, style.getColorProperty(StyleKey.ICON_COLOR));
            this.rootLayout.setBackgroundColor(style.getBackgroundColor());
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
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 maps to 0x1 and slot 1 to 0x2; other slots or field ids are ignored.
        if ((localFieldId != 0 && localFieldId != 1) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 1) {
            this.item = (PollInsert) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (variableId == 6) {
            this.style = (StyleResolver) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else {
            return false;
        }
        // The property ids match the variable ids, 1 for the item and 6 for the style.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
