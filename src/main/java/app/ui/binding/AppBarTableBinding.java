/*
 * Keeps an app bar, separator, toolbar, root background and table in step with one
 * SearchViewModel. Setting the view model, calling invalidateAll, or a change reported through
 * onFieldChange each ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes
 * those bits, reads the model's LiveData values and writes only the views whose mask matches.
 * Bits: 1 sections list, 2 navigation config, 4 and 8 the two toolbar flags, 16 new view model, 32
 * full refresh. Because the bits are swapped out under the object's lock, a change that arrives
 * during a pass sets bits for a later pass instead of being lost.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.channels.search.EngineFilterList;
import app.settings.SettingsTable;
import app.chat.ui.SearchFilterLambda;
import app.navbar.NavBarStyle;
import app.navbar.WizardNavBarConfig;
import app.search2.SearchEngineContext;
import app.search4.SearchViewModel;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import app.widget.Bits;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;
import java.util.Map;

public final class AppBarTableBinding extends S1.GeneratedBindingBase {
    public static final int DEFAULT_VALUE;
    public final AppBarLayout appBar;
    public final ConstraintLayout rootLayout;
    public final View separator;
    public final Toolbar toolbar;
    public final TableView table;
    /**
     * Pending change bits; zero means the views already match the model. Outside the constructor
     * it is read and written only inside synchronized (this).
     */
    public long dirtyFlags;
    /**
     * May be null; each read in executeBindings then falls back to null, false or 0, so the table
     * gets null sections and the separator is hidden.
     */
    public SearchViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AppBarTableBinding(View root) {
        // The 4 passed up equals the number of localFieldIds, 0 to 3, that onFieldChange handles.
        super(4, root, null);
        // Five views come back: index 0 is the root ConstraintLayout, 1 the app bar, 2 the
        // toolbar, 3 the separator and 4 the table.
        Object[] bindings = S1.GeneratedBindingBase.mapBindings(root, 5, null, null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        View separatorView = (View) bindings[3];
        Toolbar toolbarView = (Toolbar) bindings[2];
        TableView tableView = (TableView) bindings[4];
        this.appBar = appBarLayout;
        this.separator = separatorView;
        this.toolbar = toolbarView;
        this.table = tableView;
        // Starting with every bit set, invalidateAll() at the end narrows this to 32. Every mask
        // in executeBindings contains 32, so the first pass writes each view.
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        this.separator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.table.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        WizardNavBarConfig wizardNavBarConfig;
        boolean shouldShowForward;
        boolean separatorVisible;
        boolean shouldShowBack;
        int separatorColor;
        List engineList;
        long flags;
        // Stays 0 unless mask 48 matches and the filter list has a style.
        int backgroundColor = 0;
        // Reading and clearing the bits in one locked step means a change reported while views are
        // being written sets a fresh bit for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel currentViewModel = this.viewModel;
        // 63 is the sum of all six bits, so this fails only when nothing is dirty; the defaults in
        // the final else then go unused, because no view mask can match.
        if ((63L & flags) != 0) {
            // 62 = 32+16+8+4+2: the toolbar needs the config and both flags, so any of these
            // recomputes the config. Mask 50 for the app bar is a subset of 62, so its values are
            // always ready here when that mask is applied.
            if ((flags & 62) != 0) {
                androidx.lifecycle.LiveData resultState;
                if (currentViewModel != null) {
                    resultState = (androidx.lifecycle.MutableLiveData) currentViewModel.resultLazy.getValue();
                } else {
                    resultState = null;
                }
                // Id 1 is the localFieldId that onFieldChange turns into bit 2, so a new config
                // value reruns masks 62 and 50.
                updateLiveDataRegistration(1, resultState);
                wizardNavBarConfig = null;
                if (resultState != null) {
                    wizardNavBarConfig = (WizardNavBarConfig) resultState.getValue();
                }
                androidx.lifecycle.LiveData showBackState = null;
                androidx.lifecycle.LiveData showForwardState = null;
                if (wizardNavBarConfig != null) {
                    // The first toolbar flag is read from showForwardNavigation and the second
                    // from forwardNavigationIsFinal. Ids 2 and 3 map to bits 4 and 8, which only
                    // mask 62 holds, so a flag change alone touches only the toolbar.
                    showBackState = wizardNavBarConfig.showForwardNavigation;
                    showForwardState = wizardNavBarConfig.forwardNavigationIsFinal;
                }
                updateLiveDataRegistration(2, showBackState);
                updateLiveDataRegistration(3, showForwardState);
                Boolean showBackValue = null;
                Boolean showForwardValue = null;
                if (showBackState != null) {
                    showBackValue = (Boolean) showBackState.getValue();
                }
                if (showForwardState != null) {
                    showForwardValue = (Boolean) showForwardState.getValue();
                }
                shouldShowBack = S1.GeneratedBindingBase.safeUnbox(showBackValue);
                shouldShowForward = S1.GeneratedBindingBase.safeUnbox(showForwardValue);
                // 50 = 32+16+2: the separator depends only on the config's style, not on the two
                // flags, so a flag change skips this lookup.
                if ((flags & 50) != 0) {
                    NavBarStyle navStyle = null;
                    if (wizardNavBarConfig != null) {
                        navStyle = wizardNavBarConfig.style;
                    }
                    if (navStyle != null) {
                        separatorVisible = navStyle.isSeparatorVisible();
                        separatorColor = navStyle.getColorProperty(StyleKey.SEPARATOR_COLOR);
                    } else {
                        separatorColor = 0;
                        separatorVisible = false;
                    }
                } else {
                    separatorVisible = false;
                    separatorColor = 0;
                }
            } else {
                wizardNavBarConfig = null;
                separatorVisible = false;
                shouldShowBack = false;
                shouldShowForward = false;
                separatorColor = 0;
            }
            // 49 = 32+16+1: a new view model, a full refresh or a sections change builds a new
            // EngineFilterList from the model's first engine.
            if ((flags & 49) != 0) {
                SettingsTable filterList;
                if (currentViewModel != null) {
                    SearchEngineContext engineContext = (SearchEngineContext) currentViewModel.firstEngineLive.getValue();
                    // When firstEngineLive holds no value, the first entry of engines is used.
                    // CollectionsKt.first throws on an empty list, and checkNotNull throws if the
                    // entry is null.
                    if (engineContext == null) {
                        engineContext = (SearchEngineContext) kotlin.collections.CollectionsKt.first(currentViewModel.engines);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(engineContext);
                    app.network.ConstantState engineFilterArgs = currentViewModel.filterArgs;
                    String tagName = currentViewModel.currentTag;
                    // With currentTag "news", for example, the map is {filterKey=news}; a null tag
                    // passes null rather than a map.
                    Map searchTags = tagName != null ? kotlin.collections.MapsKt.mapOf(new kotlin.Pair("filterKey", tagName)) : null;
                    SearchFilterLambda onSearchResult = new SearchFilterLambda(currentViewModel);
                    filterList = new EngineFilterList(engineContext, engineFilterArgs, searchTags, onSearchResult);
                } else {
                    filterList = null;
                }
                androidx.lifecycle.LiveData engineListState;
                if (filterList != null) {
                    engineListState = filterList.sections;
                } else {
                    engineListState = null;
                }
                // Id 0 maps to bit 1, which only mask 49 holds besides 63, so a new sections value
                // rebuilds the filter list and resets the table's sections.
                updateLiveDataRegistration(0, engineListState);
                engineList = engineListState != null ? (List) engineListState.getValue() : null;
                // 48 = 32+16: the root background changes only with a new model or a full refresh.
                // Since 48 is a subset of 49, the color is always computed here when it is applied
                // below.
                if ((flags & 48) != 0) {
                    StyleResolver style = filterList != null ? filterList.getStyle() : null;
                    if (style != null) {
                        backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                    }
                }
            } else {
                engineList = null;
            }
        } else {
            wizardNavBarConfig = null;
            separatorVisible = false;
            shouldShowBack = false;
            shouldShowForward = false;
            separatorColor = 0;
            engineList = null;
        }
        // Each block writes only when its mask matched, so a pass triggered by one state leaves
        // unrelated views untouched.
        if ((flags & 50) != 0) {
            ViewUtils.bindAppBar(this.appBar, wizardNavBarConfig);
            ViewUtils.setVisible(this.separator, separatorVisible);
            Bits.setBackgroundColor(this.separator, separatorColor);
        }
        if ((flags & 48) != 0) {
            Bits.applyBackgroundColor(backgroundColor, this.rootLayout);
        }
        if ((flags & 62) != 0) {
            ViewUtils.bindToolbar(this.toolbar, wizardNavBarConfig, shouldShowBack, shouldShowForward);
        }
        if ((flags & 49) != 0) {
            // Gets null when there is no view model or the sections LiveData holds no value.
            this.table.setSections(engineList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter, field change or invalidateAll until the next executeBindings
            // takes the bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 32 is in every mask, so it alone forces a full pass, and
            // any older bits would add nothing.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    // Only a change of the whole observed value (field id 0) marks the binding dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Id 0 sets bit 1, 1 sets 2, 2 sets 4 and 3 sets 8; any other id returns false and leaves
        // the bits unchanged.
        boolean dirty = false;
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData engineListState = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    dirty = true;
                }
            }
            return dirty;
        }
        if (localFieldId == 1) {
            androidx.lifecycle.MutableLiveData resultState = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    dirty = true;
                }
            }
            return dirty;
        }
        if (localFieldId == 2) {
            androidx.lifecycle.LiveData showBackState = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    dirty = true;
                }
            }
            return dirty;
        }
        if (localFieldId != 3) {
            return false;
        }
        androidx.lifecycle.LiveData showForwardState = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                dirty = true;
            }
        }
        return dirty;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 2 is accepted; the return value tells the caller whether the id
        // belonged to this binding.
        boolean dirty = true;
        if (2 == variableId) {
            setViewModel((SearchViewModel) value);
        } else {
            dirty = false;
        }
        return dirty;
    }

    /**
     * Stores the model before setting bit 16, so the pass that requestRebind triggers reads it.
     * Bit 16 is in masks 62, 50, 49 and 48, so every view is refreshed and all four states are
     * registered again from the new model.
     */
    public final void setViewModel(SearchViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
