/*
 * Keeps a search screen's app bar, separator, toolbar, search field, root background and result
 * table in step with one view model. Setters, invalidateAll and LiveData changes set bits and
 * request a rebind. executeBindings takes and clears the bits under lock, registers the observed
 * states again from the current model, and writes only the views whose mask matches. The toolbar
 * reads a navigation config and its two flags, the search field and background read the model's
 * style controller and topic, and the table reads the topic's sections.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.channels.search.SearchFilterList;
import app.decoration.ThemeConfig;
import app.navbar.NavBarStyle;
import app.navbar.WizardNavBarConfig;
import app.search4.SearchViewModel;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

/**
 * Binds a search screen (app bar, separator, toolbar, search field and table) from one
 * SearchViewModel. Bits in dirtyFlags: 1 result state, 2 show-back state, 4 show-forward state, 8
 * sections state, 16 new view model, 32 full refresh from invalidateAll(). Each mask in executeBindings is a sum of these,
 * e.g. 55 = 32+16+4+2+1.
 */
public final class SearchTableBinding extends S1.GeneratedBindingBase {
    public static final int DEFAULT_VALUE;
    public final AppBarLayout appBar;
    public final ConstraintLayout rootLayout;
    public final View separator;
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final TableView table;
    /**
     * Pending change bits; outside the constructor it is read and written only inside synchronized
     * (this).
     */
    public long dirtyFlags;
    /**
     * May be null, in which case every view gets null, false or 0 values.
     */
    public SearchViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchTableBinding(View root) {
        // The 4 passed up equals the number of localFieldIds, 0 to 3, that onFieldChange handles.
        super(4, root, null);
        // Six views come back: index 0 is the root, 1 the app bar, 2 the toolbar, 3 the separator,
        // 4 the search field and 5 the table.
        Object[] bindings = S1.GeneratedBindingBase.mapBindings(root, 6, null, null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        View separatorView = (View) bindings[3];
        Toolbar toolbarView = (Toolbar) bindings[2];
        SearchView searchWidget = (SearchView) bindings[4];
        TableView tableView = (TableView) bindings[5];
        this.appBar = appBarLayout;
        this.separator = separatorView;
        this.toolbar = toolbarView;
        this.searchView = searchWidget;
        this.table = tableView;
        // This marks everything dirty, then invalidateAll() replaces it with 32 alone. Every mask in j
        // includes 32, so the first pass sets every view.
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        this.separator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.searchView.setTag(null);
        this.table.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing in one locked step keeps changes reported during the pass for the
        // next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel currentViewModel = this.viewModel;
        WizardNavBarConfig wizardNavBarConfig;
        boolean shouldShowBack;
        boolean shouldShowForward;
        int separatorColor;
        boolean separatorVisible;
        int textBackground;
        int themeColor;
        String queryHint;
        TextStyle textStyle;
        SearchView.OnQueryTextListener queryListener;
        List sections;
        int backgroundColor;
        // 63 covers all six bits; when none is set, no view mask can match and the defaults below
        // go unused.
        if ((63L & flags) != 0L) {
            // The toolbar needs the config and both flags, so any of them recomputes the config
            // here; mask 49 is a subset, so the separator values are ready whenever that mask is
            // applied.
            if ((flags & 55L) != 0L) {
                androidx.lifecycle.LiveData resultState;
                if (currentViewModel != null) {
                    resultState = (androidx.lifecycle.MutableLiveData) currentViewModel.resultLazy.getValue();
                } else {
                    resultState = null;
                }
                // Id 0 maps to bit 1, which masks 55 and 49 hold, so a new config value refreshes
                // the app bar, separator and toolbar.
                updateLiveDataRegistration(0, resultState);
                if (resultState != null) {
                    wizardNavBarConfig = (WizardNavBarConfig) resultState.getValue();
                } else {
                    wizardNavBarConfig = null;
                }
                androidx.lifecycle.LiveData showBackState = null;
                androidx.lifecycle.LiveData showForwardState = null;
                if (wizardNavBarConfig != null) {
                    // The first flag comes from showForwardNavigation and the second from
                    // forwardNavigationIsFinal. Ids 1 and 2 map to bits 2 and 4, which only mask
                    // 55 holds, so a flag change alone touches only the toolbar.
                    showBackState = wizardNavBarConfig.showForwardNavigation;
                    showForwardState = wizardNavBarConfig.forwardNavigationIsFinal;
                }
                updateLiveDataRegistration(1, showBackState);
                updateLiveDataRegistration(2, showForwardState);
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
                // 49 = 32+16+1: the separator depends on the config's style, not on the flags.
                if ((flags & 49L) != 0L) {
                    NavBarStyle navStyle = null;
                    if (wizardNavBarConfig != null) {
                        navStyle = wizardNavBarConfig.style;
                    }
                    if (navStyle != null) {
                        separatorColor = navStyle.getColorProperty(StyleKey.SEPARATOR_COLOR);
                        separatorVisible = navStyle.isSeparatorVisible();
                    } else {
                        separatorColor = 0;
                        separatorVisible = false;
                    }
                } else {
                    separatorColor = 0;
                    separatorVisible = false;
                }
            } else {
                wizardNavBarConfig = null;
                separatorColor = 0;
                separatorVisible = false;
                shouldShowBack = false;
                shouldShowForward = false;
            }
            // 48 = 32+16: the search field and root styling change only with a new model or a full
            // refresh.
            long styleFlags = flags & 48L;
            ThemeConfig styleController = null;
            if (styleFlags != 0L && currentViewModel != null) {
                styleController = currentViewModel.styleController;
            }
            // styleController stays null when 48 is not set, so these four values drop to null and
            // 0; they are then also not applied.
            if (styleController != null) {
                textBackground = styleController.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                // The hint is taken from searchHint's current value and is not registered, so a
                // later hint change shows only after bit 16 or 32.
                queryHint = (String) styleController.searchHint.getValue();
                themeColor = styleController.getColorProperty(StyleKey.THEME_COLOR);
                textStyle = styleController.getTextStyle();
            } else {
                queryHint = null;
                textStyle = null;
                themeColor = 0;
                textBackground = 0;
            }
            // 48 is a subset of 56, so the topic is always fetched here whenever the query
            // listener and background are needed below.
            if ((flags & 56L) != 0L) {
                SearchFilterList topic;
                if (currentViewModel != null) {
                    topic = (SearchFilterList) currentViewModel.topicLazy.getValue();
                } else {
                    topic = null;
                }
                if (styleFlags != 0L) {
                    StyleResolver style;
                    if (topic != null) {
                        // The listener is the topic's current queryListener value, read only on
                        // styling passes.
                        queryListener = (SearchView.OnQueryTextListener) topic.queryListener.getValue();
                        style = topic.getStyle();
                    } else {
                        queryListener = null;
                        style = null;
                    }
                    if (style != null) {
                        backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                    } else {
                        backgroundColor = 0;
                    }
                } else {
                    queryListener = null;
                    backgroundColor = 0;
                }
                androidx.lifecycle.LiveData sectionsState;
                if (topic != null) {
                    sectionsState = topic.getSectionLiveData();
                } else {
                    sectionsState = null;
                }
                // localFieldId 3 in onFieldChange sets bit 8, which reaches the table through mask 56
                // (32+16+8).
                updateLiveDataRegistration(3, sectionsState);
                // A null topic or a missing value clears the table with null.
                sections = sectionsState != null ? (List) sectionsState.getValue() : null;
            } else {
                queryListener = null;
                sections = null;
                backgroundColor = 0;
            }
        } else {
            wizardNavBarConfig = null;
            queryListener = null;
            queryHint = null;
            sections = null;
            textStyle = null;
            backgroundColor = 0;
            themeColor = 0;
            textBackground = 0;
            shouldShowBack = false;
            shouldShowForward = false;
            separatorVisible = false;
            separatorColor = 0;
        }
        // Each block writes only when its mask matched; a sections change, for example, sets bit 8
        // and reaches only the table.
        if ((flags & 49L) != 0L) {
            ViewUtils.bindAppBar(this.appBar, wizardNavBarConfig);
            ViewUtils.setVisible(this.separator, separatorVisible);
            Bits.setBackgroundColor(this.separator, separatorColor);
        }
        if ((flags & 48L) != 0L) {
            Bits.applyBackgroundColor(backgroundColor, this.rootLayout);
            ViewUtils.setQueryListener(this.searchView, queryListener);
            this.searchView.setQueryHint(queryHint);
            ViewUtils.setSearchTextStyle(this.searchView, textStyle);
            ViewUtils.setSearchTint(this.searchView, themeColor);
            // A new ColorDrawable is made on each styling pass; with no style controller its color
            // is 0, which is transparent.
            this.searchView.setBackground(new ColorDrawable(textBackground));
        }
        if ((flags & 55L) != 0L) {
            ViewUtils.bindToolbar(this.toolbar, wizardNavBarConfig, shouldShowBack, shouldShowForward);
        }
        if ((flags & 56L) != 0L) {
            this.table.setSections(sections);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 32 outright, because every mask contains it.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    // Only a change of the whole observed value (field id 0) marks the binding dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Ids 0, 1, 2 and 3 set bits 1, 2, 4 and 8; any other id returns false.
        boolean dirty = false;
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData resultState = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    dirty = true;
                }
            }
            return dirty;
        }
        if (localFieldId == 1) {
            androidx.lifecycle.LiveData showBackState = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    dirty = true;
                }
            }
            return dirty;
        }
        if (localFieldId == 2) {
            androidx.lifecycle.LiveData showForwardState = (androidx.lifecycle.LiveData) object;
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
        androidx.lifecycle.LiveData sectionsState = (androidx.lifecycle.LiveData) object;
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
        // Only variable id 2 is accepted; other ids return false, so the caller knows they were
        // not handled.
        boolean dirty = true;
        if (2 == variableId) {
            setViewModel((SearchViewModel) value);
        } else {
            dirty = false;
        }
        return dirty;
    }

    /**
     * Bit 16 is in masks 55, 49, 48 and 56, so a new model refreshes every view and registers all
     * four states again from it.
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
