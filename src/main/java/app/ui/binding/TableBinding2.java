/*
 * Binds a settings table screen to a SettingsViewModel; the screen is a CoordinatorLayout holding
 * a TableView and an included collapsing navbar. The table's sections come from the site sections
 * value of the model's navigation handler, observed under local id 0. The table's background comes
 * from that handler's current destination. setModel, a full invalidation and a site-sections
 * change set bits 2, 4 and 1 of mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, updates only the parts they touch, then flushes the navbar binding.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.tzorg.R;

import java.util.List;

import app.databinding.BindingBase;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.network.ObservableValue;
import app.settings.NavigationDestination;
import app.settings2.NavigationItemHandler;
import app.settings2.SettingsViewModel;
import app.style.StyleKey;

public final class TableBinding2 extends CoordinatorBinding2 {
    /**
     * Three binding slots: the root in slot 0 includes default_collapsing_navbar, whose binding
     * fills slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 4.
     */
    public long mDirtyFlags = -1L;
    public final ArticleMagazinePagerView defaultNavbarBinding;
    public final TableView table;

    static {
        String[] navbarNames = {"default_collapsing_navbar"};
        sIncludes.setIncludes(0, navbarNames, new int[]{2}, new int[]{R.layout.default_collapsing_navbar});
    }

    public TableBinding2(View view) {
        this(view, BindingBase.mapBindings(view, 3, sIncludes, null));
    }

    private TableBinding2(View view, Object[] bindings) {
        super(null, view, (CoordinatorLayout) bindings[0]);
        this.layout.setTag(null);
        this.defaultNavbarBinding = (ArticleMagazinePagerView) bindings[2];
        // The included navbar binding gets containingBinding pointed back at this binding; later
        // methods call it without a null check.
        if (this.defaultNavbarBinding != null) {
            this.defaultNavbarBinding.containingBinding = this;
        }
        this.table = (TableView) bindings[1];
        this.table.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.model;
        // 7 covers all three bits, so the sections are reread after any change. The 6 mask below
        // (model or invalidation) limits the navbar and background updates to changes of the model
        // itself.
        long sectionsFlags = 7L & dirtyFlags;
        int backgroundColor = 0;
        NavigationDestination destination = null;
        List sections = null;
        if (sectionsFlags != 0L) {
            NavigationItemHandler navigationHandler;
            if (settingsViewModel != null) {
                navigationHandler = settingsViewModel.navigationHandler;
            } else {
                navigationHandler = null;
            }
            ObservableValue siteSections;
            if (navigationHandler != null) {
                siteSections = navigationHandler.siteSections;
            } else {
                siteSections = null;
            }
            // Registration follows whichever siteSections the current handler exposes, so
            // replacing the model moves the observation to the new handler's value.
            this.updateLiveDataRegistration(0, siteSections);
            sections = siteSections != null ? (List) siteSections.getValue() : null;
            // Example: a siteSections change sets only bit 1. 1 & 7 is nonzero, so the list is
            // reread, but 1 & 6 is zero, so the background and the navbar are left as they were.
            if ((dirtyFlags & 6L) != 0L) {
                if (navigationHandler != null) {
                    destination = navigationHandler.getDestination();
                }
                if (destination != null) {
                    // Without a handler or a destination the background colour stays 0.
                    backgroundColor = destination.getColorProperty(StyleKey.BACKGROUND_COLOR);
                }
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.defaultNavbarBinding.setViewModel(settingsViewModel);
            this.table.setBackground(new ColorDrawable(backgroundColor));
        }
        if (sectionsFlags != 0L) {
            // With no model, handler or value, the table receives a null section list.
            this.table.setSections(sections);
        }
        this.defaultNavbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.defaultNavbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks, so the next pass rereads sections, background and navbar;
            // the navbar binding is invalidated too.
            this.mDirtyFlags = 4L;
        }
        this.defaultNavbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeModelNavigationHandlerSiteSections((ObservableValue) object, fieldId);
    }

    private boolean onChangeModelNavigationHandlerSiteSections(ObservableValue siteSections, int fieldId) {
        // Only field id 0 of the observed site sections counts; it sets bit 1, which refreshes the
        // sections alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.defaultNavbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setModel(SettingsViewModel settingsViewModel) {
        this.model = settingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Property id 2 matches the only id setVariable accepts.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (2 == variableId) {
            this.setModel((SettingsViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
