/*
 * Binds the debug screen: a coordinator root holding a TableView of settings sections and an
 * included collapsing navbar whose binding is driven from here. The DebugViewModel's current
 * SettingsTable supplies the sections, observed through slot 0, and a style whose background color
 * fills the table. Setting the view model, invalidating, checking for pending work and setting the
 * lifecycle owner are each passed on to the navbar binding. Each bind pass ends by flushing the
 * navbar's pending bindings.
 */
package binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.debug.DebugViewModel;
import app.ui.binding.ArticleMagazinePagerView;
import app.settings.SettingsTable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.style.StyleKey;
import app.settings.TableStyle;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.tzorg.R;

import java.util.List;

public final class AppDebugBinding extends BindingBase {
    /**
     * Declares one included layout inside view index 0, the root: default_collapsing_navbar,
     * placed at binding index 2 of the three collected views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags;
    public final ArticleMagazinePagerView navbar;
    public final TableView tableView;

    static {
        INCLUDES.setIncludes(
                0,
                new String[]{"default_collapsing_navbar"},
                new int[]{2},
                new int[]{R.layout.default_collapsing_navbar}
        );
    }

    public AppDebugBinding(View view) {
        this(view, app.databinding.BindingBase.mapBindings(view, 3, INCLUDES, null));
    }

    private AppDebugBinding(View view, Object[] bindings) {
        super(null, view, (CoordinatorLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.navbar = (ArticleMagazinePagerView) bindings[2];
        // containingBinding links the included navbar binding back to this one.
        if (this.navbar != null) {
            this.navbar.containingBinding = this;
        }
        this.tableView = (TableView) bindings[1];
        this.tableView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(DebugViewModel debugViewModel) {
        this.viewModel = debugViewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DebugViewModel debugViewModel = this.viewModel;
        // Bit 0: observed sections, bit 1: view model, bit 2: full rebind
        long tableFlag = 7L & dirtyFlags;
        int backgroundColor = 0;
        TableStyle tableStyle = null;
        List sections = null;
        if (tableFlag != 0L) {
            SettingsTable settingsTable;
            if (debugViewModel != null) {
                // The screen LiveData is read with getValue and not registered, so only the
                // sections list is observed. A new SettingsTable is picked up on the next
                // view-model or full pass.
                settingsTable = (SettingsTable) debugViewModel.screenLiveData.getValue();
            } else {
                settingsTable = null;
            }
            LiveData sectionsData;
            if (settingsTable != null) {
                sectionsData = settingsTable.sections;
            } else {
                sectionsData = null;
            }
            // Slot 0 follows the current table's sections LiveData; with no view model or no table
            // it gets null, and sections stays null.
            this.updateLiveDataRegistration(0, sectionsData);
            sections = sectionsData != null ? (List) sectionsData.getValue() : null;
            // The background color is looked up only on view-model or full passes; otherwise it
            // stays 0 and is not applied.
            if ((dirtyFlags & 6L) != 0L) {
                if (settingsTable != null) {
                    tableStyle = settingsTable.getStyle();
                }
                if (tableStyle != null) {
                    backgroundColor = tableStyle.getColorProperty(StyleKey.BACKGROUND_COLOR);
                }
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.navbar.setViewModel(debugViewModel);
            // A missing style leaves color 0, which gives a fully transparent ColorDrawable.
            this.tableView.setBackground(new ColorDrawable(backgroundColor));
        }
        if (tableFlag != 0L) {
            // Sections are written on any pass, including one where only bit 1 changed.
            this.tableView.setSections(sections);
        }
        // Runs on every pass so the navbar's changes bind together with this layout.
        this.navbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while the navbar has unbound changes.
        if (this.navbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in every mask above; the navbar is invalidated too, so both bind fully.
            this.mDirtyFlags = 4L;
        }
        this.navbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The navbar gets the same owner as this binding.
        this.navbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean flag;
        if (2 == variableId) {
            this.setViewModel((DebugViewModel) object);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }
}
