/*
 * Binds a searchable grid screen to a ProfileViewModel, driving the create-group button, search
 * view, paged grid, fast scroller, progress bar and header text from the view model's style and
 * LiveData, and passing the view model on to an included collapsing navbar and empty-state
 * binding. setVm, invalidateAll and onFieldChange only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, derives extra bits
 * for the branches it picks, and updates only the views whose bits are set. Five LiveData sources
 * are observed under local field ids 0 to 4 and re-registered whenever the values they come from
 * are recomputed.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import androidx.paging.PagedList;
import com.bumptech.glide.TextBindings;
import com.renmetix.androidcore.grid.PagedGridView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import app.config.ConditionEvaluator;
import environment.Environment;
import environment.FeatureFlags;
import gridstyle.GridStyle;
import app.json3.JsonMaps;
import profile2.ProfileViewModel;

import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import views.ViewColors;

import java.util.List;

public final class GroupHeaderBinding extends SearchableGridBinding {
    /**
     * Thirteen view slots are mapped; the static block records that slots 11 and 12 are filled by
     * included layouts rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Created on the first bind that has a view model and reused afterwards; only its target is
     * repointed, so the click listener given to createGroupButton stays the same object across
     * rebinds.
     */
    public ListenerImpl mVmListener;
    /**
     * Bits 0 to 4 mark changes in the title, cells, loading, query and sections LiveData, bit 5 a
     * new view model and bit 6 a full invalidation; higher bits are set only inside
     * executeBindings to record which branch a derived value took. The starting -1 is replaced by
     * bit 6 alone when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Child binding for the included navbar; it receives the same view model and lifecycle owner
     * and is executed after this binding's own view updates.
     */
    public final DefaultCollapsingNavbarBinding mboundView11;
    /**
     * Shown while the cell list is null, or while it is empty and loading is true.
     */
    public final ProgressBar mboundView1;
    public final PeopleFinderEmptyViewBinding mboundView12;

    static {
        // The navbar include is registered under view slot 0 and mapped into slot 11; the
        // empty-view include is registered under slot 2 and mapped into slot 12.
        String[] navbarLayouts = {"default_collapsing_navbar"};
        INCLUDES.setIncludes(0, new int[]{11}, new int[]{com.renmetix.tzorg.R.layout.default_collapsing_navbar}, navbarLayouts);
        String[] emptyViewLayouts = {"peoplefinder_empty_view"};
        INCLUDES.setIncludes(2, new int[]{12}, new int[]{com.renmetix.tzorg.R.layout.peoplefinder_empty_view}, emptyViewLayouts);
    }

    public GroupHeaderBinding(View view) {
        // mapBindings fills the 13 slots from the inflated view tree, and the casts passed to the
        // base constructor rely on each view sitting at its fixed index: slot 8 must be a
        // FastScrollerView, slot 1 a SearchView, and so on.
        Object[] bindings = ViewDataBinding.mapBindings(view, 13, INCLUDES, null);
        super(null, view, (CoordinatorLayout) bindings[0], (FastScrollerView) bindings[8], (FastScrollerThumbView) bindings[9],
                (ConstraintLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (PagedGridView) bindings[6],
                (SearchView) bindings[1], (TextView) bindings[7]);
        // Each mapped view's tag is cleared once mapping is done, and setRootTag then gives the
        // root this binding's tag.
        coordinatorLayout.setTag(null);
        fastScroller.setTag(null);
        fastScrollerThumb.setTag(null);
        // The null checks cover an include slot that mapBindings left empty; a present include is
        // linked back to this binding as its container.
        mboundView11 = (DefaultCollapsingNavbarBinding) bindings[11];
        if (mboundView11 != null) {
            mboundView11.mContainingBinding = this;
        }
        mboundView1 = (ProgressBar) bindings[10];
        mboundView1.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        mboundView12 = (PeopleFinderEmptyViewBinding) bindings[12];
        if (mboundView12 != null) {
            mboundView12.mContainingBinding = this;
        }
        createGroupButton.setTag(null);
        createGroupIcon.setTag(null);
        createGroupText.setTag(null);
        grid.setTag(null);
        searchView.setTag(null);
        headerText.setTag(null);
        setRootTag(view);
        // Marks bit 6 and invalidates both includes, so the first executeBindings computes every
        // derived value from scratch.
        invalidateAll();
    }

    /**
     * Bit 5 schedules every group that reads the view model (style, title, cells, sections,
     * search) for the next executeBindings; property id 2 is the same id that setVariable routes
     * here.
     */
    @Override
    public final void setVm(ProfileViewModel vm) {
        mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * The flags are copied and cleared under the lock before any view is touched, so a change that
     * arrives during the bind sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileViewModel vm = mVm;
        String missingQuery = null;
        int themeColor;
        int cellsMissing;
        boolean alwaysShowSearch;
        ListenerImpl listener;
        String createGroupLabel;
        GridStyle style;
        int backgroundColor;
        LocalImageResource createGroupIconResource;
        TextStyle createGroupTextStyle;
        boolean canCreateGroup;
        String title;
        TextStyle searchTextStyle;
        TextStyle headerTextStyle;
        String searchHint;
        SearchView.OnQueryTextListener queryListener;
        LiveData cellsLiveData;
        View.OnFocusChangeListener focusListener;
        int searchBackgroundColor;
        PagedList cells;
        boolean hasMultipleSections;
        // Each bit of the dirty flags marks a changed variable or observed field;
        // the higher bits select which dependent expressions must be evaluated.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Mask 0x60 means a new view model or full invalidation; only then are style, colours,
            // listeners, labels and the create-group permission read again.
            if ((dirtyFlags & 0x60L) != 0L) {
                if (vm != null) {
                    style = vm.getGridStyle();
                    queryListener = (SearchView.OnQueryTextListener) vm.queryTextListener.getValue();
                    createGroupLabel = vm.createGroupLabel;
                    focusListener = (View.OnFocusChangeListener) vm.focusChangeListener.getValue();
                    createGroupIconResource = vm.createGroupIcon;
                    listener = mVmListener;
                    if (listener == null) {
                        listener = new ListenerImpl(6);
                        mVmListener = listener;
                    }
                    listener.target = vm;
                    createGroupTextStyle = vm.createGroupTextStyle;
                    Environment environment = vm.environment;
                    FeatureFlags features = environment.getAppConfig().getFeatureFlags();
                    ConditionEvaluator conditions = environment.getConditions();
                    // The create-group permission comes from evaluating a condition held in the
                    // feature flags; a null evaluation result counts as allowed, while a null view
                    // model hides the button.
                    Boolean canCreate = conditions.evaluate(JsonMaps.getCondition("canCreateGroupConversation", features.values, true));
                    if (canCreate != null) {
                        canCreateGroup = canCreate;
                    } else {
                        canCreateGroup = true;
                    }
                } else {
                    style = null;
                    createGroupTextStyle = null;
                    queryListener = null;
                    createGroupLabel = null;
                    focusListener = null;
                    createGroupIconResource = null;
                    listener = null;
                    canCreateGroup = false;
                }
                // With no grid style every colour falls back to 0, which ColorStateList and
                // ColorDrawable render as fully transparent.
                if (style != null) {
                    searchHint = (String) style.searchHint.getValue();
                    searchTextStyle = style.getSearchTextStyle();
                    backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                    searchBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                    headerTextStyle = style.getTextStyle(StyleKey.HEADER_FONT, StyleKey.HEADER_TEXT_COLOR);
                } else {
                    headerTextStyle = null;
                    searchTextStyle = null;
                    searchHint = null;
                    themeColor = 0;
                    searchBackgroundColor = 0;
                    backgroundColor = 0;
                }
            } else {
                // These defaults are never applied to views, because each view update that uses
                // them is guarded by the same 0x60 mask.
                headerTextStyle = null;
                style = null;
                createGroupTextStyle = null;
                queryListener = null;
                createGroupLabel = null;
                focusListener = null;
                createGroupIconResource = null;
                listener = null;
                searchTextStyle = null;
                searchHint = null;
                themeColor = 0;
                searchBackgroundColor = 0;
                backgroundColor = 0;
                canCreateGroup = false;
            }
            // Mask 0x61 adds the title LiveData's own change bit; registering local field 0 again
            // moves the observer onto the current view model's title.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData titleLiveData;
                if (vm != null) {
                    titleLiveData = vm.title;
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Mask 0x66 includes the loading bit as well as the cells bit, because the progress
            // bar computed from these values depends on both.
            long cellsFlags = dirtyFlags & 0x66L;
            if (cellsFlags != 0L) {
                if (vm != null) {
                    cellsLiveData = vm.cells;
                } else {
                    cellsLiveData = null;
                }
                updateLiveDataRegistration(1, cellsLiveData);
                if (cellsLiveData != null) {
                    cells = (PagedList) cellsLiveData.getValue();
                } else {
                    cells = null;
                }
                if (cells == null) {
                    cellsMissing = 1;
                } else {
                    cellsMissing = 0;
                }
                // Bit 0x80 (non-null cells) later gates the cell re-read, the empty-list check and
                // the loading lookup; bit 0x100 is set for null cells.
                if (cellsFlags != 0L) {
                    if (cellsMissing != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                cells = null;
                cellsLiveData = null;
                cellsMissing = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData sectionsLiveData;
                if (vm != null) {
                    sectionsLiveData = vm.sections;
                } else {
                    sectionsLiveData = null;
                }
                updateLiveDataRegistration(4, sectionsLiveData);
                List sections;
                if (sectionsLiveData != null) {
                    sections = (List) sectionsLiveData.getValue();
                } else {
                    sections = null;
                }
                // The fast scroller and header text only appear with at least two sections; for
                // example a single section or a null list gives false.
                if ((sections != null ? sections.size() : 0) > 1) {
                    hasMultipleSections = true;
                } else {
                    hasMultipleSections = false;
                }
            } else {
                hasMultipleSections = false;
            }
            // Search visibility depends on cells (bit 1), query (bit 3), the view model and
            // invalidation; bit 0x4000 records an always-shown search and 0x2000 the path where
            // visibility depends on the cells.
            long searchFlags = dirtyFlags & 0x6aL;
            if (searchFlags != 0L) {
                if (vm != null) {
                    alwaysShowSearch = vm.alwaysShowSearch;
                } else {
                    alwaysShowSearch = false;
                }
                if (searchFlags != 0L) {
                    if (alwaysShowSearch) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                alwaysShowSearch = false;
            }
        } else {
            // No tracked change at all, so every value takes its default and none of this
            // binding's own guarded view updates below will run.
            listener = null;
            searchHint = null;
            style = null;
            createGroupTextStyle = null;
            queryListener = null;
            createGroupLabel = null;
            focusListener = null;
            createGroupIconResource = null;
            cells = null;
            title = null;
            headerTextStyle = null;
            searchTextStyle = null;
            cellsLiveData = null;
            alwaysShowSearch = false;
            backgroundColor = 0;
            canCreateGroup = false;
            searchBackgroundColor = 0;
            themeColor = 0;
            hasMultipleSections = false;
            cellsMissing = 0;
        }
        int hasCells;
        int cellsEmpty;
        // Entered on the cell-dependent search path or for non-null cells. Cells are fetched again
        // here because a query change alone (bit 3) reaches this point with cells left null by the
        // block above.
        if ((dirtyFlags & 0x2080L) != 0L) {
            if (vm != null) {
                cellsLiveData = vm.cells;
            }
            updateLiveDataRegistration(1, cellsLiveData);
            if (cellsLiveData != null) {
                cells = (PagedList) cellsLiveData.getValue();
            }
            // On the cell-dependent search path, 0x10000 marks non-null cells and 0x8000 null
            // cells.
            long searchOffFlags = dirtyFlags & 0x2000L;
            if (searchOffFlags != 0L) {
                if (cells != null) {
                    hasCells = 1;
                } else {
                    hasCells = 0;
                }
                if (searchOffFlags != 0L) {
                    if (hasCells != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                hasCells = 0;
            }
            // Only for non-null cells: 0x1000 marks an empty list, which enables the loading
            // lookup, and 0x800 a non-empty one.
            long cellsPresentFlags = dirtyFlags & 0x80L;
            if (cellsPresentFlags != 0L) {
                if ((cells != null ? cells.size() : 0) == 0) {
                    cellsEmpty = 1;
                } else {
                    cellsEmpty = 0;
                }
                if (cellsPresentFlags != 0L) {
                    if (cellsEmpty != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                cellsEmpty = 0;
            }
        } else {
            cellsEmpty = 0;
            hasCells = 0;
        }
        boolean loading;
        // The loading LiveData is observed and read only while the cell list is present but empty;
        // in every other case loading stays false.
        if ((dirtyFlags & 0x1000L) != 0L) {
            LiveData loadingLiveData;
            if (vm != null) {
                loadingLiveData = vm.loading;
            } else {
                loadingLiveData = null;
            }
            updateLiveDataRegistration(2, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
        } else {
            loading = false;
        }
        // For non-null cells on the search path, 0x400 marks a non-empty list and 0x200 an empty
        // one, which hands the decision to the query check below.
        long hasCellsFlags = dirtyFlags & 0x10000L;
        int cellsNotEmpty;
        if (hasCellsFlags != 0L) {
            if ((cells != null ? cells.size() : 0) > 0) {
                cellsNotEmpty = 1;
            } else {
                cellsNotEmpty = 0;
            }
            if (hasCellsFlags != 0L) {
                if (cellsNotEmpty != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            cellsNotEmpty = 0;
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            if (cellsEmpty == 0) {
                loading = false;
            }
        } else {
            loading = false;
        }
        // The progress bar shows for null cells, or for an empty list while loading is true; for
        // example a list of 5 cells hides it whatever loading holds, and a list of 0 cells with
        // loading true shows it.
        long progressFlags = dirtyFlags & 0x66L;
        boolean showProgress;
        if (progressFlags != 0L) {
            showProgress = cellsMissing != 0 ? true : loading;
        } else {
            showProgress = false;
        }
        boolean showSearchForCells;
        // With an empty cell list on the search path, the search view counts as visible only while
        // the query LiveData holds a non-null value; local field 3 is registered only on this
        // branch.
        if ((dirtyFlags & 0x200L) != 0L) {
            LiveData queryLiveData;
            if (vm != null) {
                queryLiveData = vm.query;
            } else {
                queryLiveData = null;
            }
            updateLiveDataRegistration(3, queryLiveData);
            if ((queryLiveData != null ? (String) queryLiveData.getValue() : missingQuery) != null) {
                showSearchForCells = true;
            } else {
                showSearchForCells = false;
            }
        } else {
            showSearchForCells = false;
        }
        // A non-empty cell list on the search path always counts as visible; when the 0x10000
        // branch was not taken the result is forced to false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (cellsNotEmpty != 0) {
                showSearchForCells = true;
            }
        } else {
            showSearchForCells = false;
        }
        long searchVisibilityFlags = dirtyFlags & 0x6aL;
        // Search is shown whenever alwaysShowSearch holds; otherwise only on the cell-dependent
        // path with non-null cells, taking showSearchForCells. Example: 0 cells with a null query
        // give false, 3 cells give true, null cells give false.
        boolean showSearch = searchVisibilityFlags != 0L ? alwaysShowSearch ? true : (dirtyFlags & 0x2000L) == 0L || hasCells == 0 ? false : showSearchForCells : false;
        // Style, colours, listeners, labels and the view model reach the views only on a new view
        // model or full invalidation; the included bindings get the view model here as well.
        if ((dirtyFlags & 0x60L) != 0L) {
            fastScroller.setTextColor(ColorStateList.valueOf(themeColor));
            fastScrollerThumb.setThumbColor(ColorStateList.valueOf(themeColor));
            mboundView11.setVm(vm);
            mboundView12.setVm(vm);
            BindingAdapters.setClickListener(createGroupButton, listener);
            ViewColors.setBackgroundColor(backgroundColor, createGroupButton);
            BindingAdapters.setVisible(createGroupButton, canCreateGroup);
            BindingAdapters.setIcon(createGroupIcon, createGroupIconResource, themeColor);
            TextBindings.setText(createGroupText, createGroupLabel);
            BindingAdapters.setTextStyle(createGroupText, createGroupTextStyle);
            grid.setStyle(style);
            searchView.setBackground(new ColorDrawable(searchBackgroundColor));
            searchView.setOnQueryTextFocusChangeListener(focusListener);
            BindingAdapters.setQueryTextListener(searchView, queryListener);
            searchView.setQueryHint(searchHint);
            BindingAdapters.setSearchTextStyle(searchView, searchTextStyle);
            BindingAdapters.setSearchTint(searchView, themeColor);
            BindingAdapters.setTextStyle(headerText, headerTextStyle);
        }
        // Mask 0x70 covers the sections bit, so both views follow the sections LiveData without
        // waiting for a view model change.
        if ((0x70L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(fastScroller, hasMultipleSections);
            BindingAdapters.setVisible(headerText, hasMultipleSections);
        }
        if (progressFlags != 0L) {
            BindingAdapters.setVisible(mboundView1, showProgress);
        }
        // Mask 0x62 leaves out the loading bit, so a change in loading alone does not pass the
        // cells to the grid again.
        if ((0x62L & dirtyFlags) != 0L) {
            grid.setCells(cells);
        }
        if (searchVisibilityFlags != 0L) {
            BindingAdapters.setVisible(searchView, showSearch);
        }
        // The header text takes the title on title changes, while its visibility is set separately
        // from the section count.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextBindings.setText(headerText, title);
        }
        // The included bindings are executed on every pass whatever the dirty bits, so their own
        // pending changes are flushed together with this binding's.
        mboundView11.executePendingBindings();
        mboundView12.executePendingBindings();
    }

    /**
     * True if this binding has any dirty bit or either included binding has pending work; the lock
     * covers only the read of this binding's own flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are replaced rather than ORed: bit 6 alone is enough because every guard mask in
     * executeBindings includes it. Both includes are invalidated as well, so a full rebind reaches
     * the navbar and the empty view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Maps each observed LiveData's local field id to its dirty bit: 0 title, 1 cells, 2 loading,
     * 3 query, 4 sections. Only fieldId 0 sets a bit; other field ids and unknown local ids return
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        LiveData sectionsLiveData = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    MutableLiveData queryLiveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                MutableLiveData loadingLiveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData cellsLiveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData titleLiveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The same owner is handed to both included bindings, so their LiveData observers follow the
     * same lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2, the view model, is accepted and routed to setVm; any other id returns
     * false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (2 == variableId) {
            setVm((ProfileViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
