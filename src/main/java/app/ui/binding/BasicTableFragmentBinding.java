/*
 * Feeds a ProfileTableViewModel into the table view through two chained LiveData observations: the
 * model's table, then the section LiveData of whichever table is current. setTableModel and
 * setVariable mark the model, and onFieldChange records which observed value changed.
 * executeBindings re-reads the whole chain on every pass, so a new table moves the section
 * observation to its own LiveData. The bits are swapped out under the instance lock before
 * anything is read.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import app.settings.SettingsTable;
import app.settings2.ProfileTableViewModel;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

/**
 * Binding of fragment_basic_table: the table model's table (local field 0) and that table's
 * sections (local field 1) fill the table view; the progress bar shows until a table is there.
 * Dirty bits: 1 table changed, 2 sections changed, 4 table model set, 8 full rebind.
 */
public final class BasicTableFragmentBinding extends TableBinding {
    /**
     * Set to -1 in the constructor before invalidateAll overwrites it with 8.
     */
    public long dirtyFlags;

    public BasicTableFragmentBinding(View view) {
        // Maps three slots: 0 coordinator, 1 table view, 2 progress bar.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 3, null, null));
    }

    private BasicTableFragmentBinding(View view, Object[] bindings) {
        super(null, view, (CoordinatorLayout) bindings[0], (ProgressBar) bindings[2], (TableView) bindings[1]);
        this.dirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.progressBar.setTag(null);
        this.tableView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setTableModel(ProfileTableViewModel tableModel) {
        this.tableModel = tableModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts null too, so the model can be cleared. Any variable id works, since only the
        // value's type is checked; values of other types return false.
        if (value instanceof ProfileTableViewModel || value == null) {
            setTableModel((ProfileTableViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the table LiveData and 1 the section LiveData, as registered in
        // executeBindings.
        if (localFieldId != 0 && localFieldId != 1) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileTableViewModel model = this.tableModel;
        LiveData<SettingsTable> tableData = model != null ? model.table : null;
        // Registration is redone on each pass, so slot 0 follows a new model, or is handed null
        // when there is none.
        updateLiveDataRegistration(0, tableData);
        SettingsTable table = tableData != null ? tableData.getValue() : null;
        LiveData sectionData = table != null ? table.getSectionLiveData() : null;
        // Slot 1 follows the current table, so it changes whenever slot 0's value does.
        updateLiveDataRegistration(1, sectionData);
        List sections = sectionData != null ? (List) sectionData.getValue() : null;
        // With no table or no style the background is 0, fully transparent.
        StyleResolver style = table != null ? table.getSections() : null;
        int backgroundColor = style != null ? style.getColorProperty(StyleKey.BACKGROUND_COLOR) : 0;
        // 0xd is bits 1, 4 and 8: a table change, a model change or a full rebind. A sections-only
        // change skips this block; for example, flags 2 gives 2 & 13 = 0. The progress bar shows
        // exactly while the table is null.
        if ((flags & 0xdL) != 0L) {
            this.tableView.setBackground(new ColorDrawable(backgroundColor));
            ViewUtils.setVisible(this.progressBar, table == null);
        }
        // Runs on every pass whatever the bits, and passes null when there is no table or no
        // sections.
        this.tableView.setSections(sections);
    }
}
