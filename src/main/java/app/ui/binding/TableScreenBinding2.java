/*
 * Binds a table screen with a wizard-style toolbar. A SearchViewModel provides a nav bar config
 * through LiveData; that config's own showForward and showFinal LiveData feed bindWizardToolbar.
 * The model also provides a section list built from a newly created SearchOptionsItem.
 * setTableModel and the four LiveData callbacks OR bits into dirtyFlags, and executeBindings
 * snapshots them, recomputes only the groups whose masks match and applies them to the app bar,
 * divider, root background, toolbar and table. Nested LiveData are re-registered on every pass, so
 * the observers follow whatever config object is current.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.channels.search.SearchOptionsItem;
import app.navbar.NavBarStyle;
import app.network.ConstantState;
import app.navbar.WizardNavBarConfig;
import app.search2.SearchEngineContext;
import app.search4.SearchViewModel;
import app.settings.SettingsTable;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import app.widget.Bits;

public final class TableScreenBinding2 extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public SearchViewModel tableModel;
    public final AppBarLayout appBar;
    public final View divider;
    /**
     * Bits: 0x1 result config, 0x2 showForward, 0x4 sections, 0x8 showFinal (slots 0 to 3), 0x10
     * tableModel, 0x20 full rebind. Read and written under synchronized(this) after construction.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TableView tableView;

    public TableScreenBinding2(@NonNull View root) {
        // Four observable slots, one per updateLiveDataRegistration id used below. mapBindings
        // then collects the five tagged views at indices 0 to 4.
        super(null, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(
                null, root, 5, null, null);
        this.dirtyFlags = -1L;
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbar.setTag(null);
        this.tableView = (TableView) bindings[4];
        this.tableView.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 above with 0x20, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        List tableViewTableSections = null;
        boolean tableModelResultView1 = false;
        boolean tableModelResultView2 = false;
        int tableDividerColor = 0;
        boolean tableDividerVisible = false;
        int resourcesColorBackground = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchViewModel tableModel = this.tableModel;
        WizardNavBarConfig navBarConfig = null;

        // 0x3f covers every bit. The nav config group uses 0x3b, which covers result, showForward,
        // showFinal, model and full rebind, but not sections.
        if ((0x3fL & dirtyFlags) != 0) {
            if ((0x3bL & dirtyFlags) != 0) {

                final LiveData result = tableModel != null ? (MutableLiveData) tableModel.resultLazy.getValue() : null;

                // Slot 0 watches the config LiveData itself, and slots 1 and 3 watch LiveData held
                // inside the current config. When the config is replaced, 0x1 triggers
                // re-registration on the new pair, and a null config registers null in both.
                updateLiveDataRegistration(0, result);
                if (result != null)
                    navBarConfig = (WizardNavBarConfig) result.getValue();
                LiveData showForward = null;
                LiveData showFinal = null;
                if (navBarConfig != null) {
                    showForward = navBarConfig.showForward;
                    showFinal = navBarConfig.showFinal;
                }

                updateLiveDataRegistration(1, showForward);
                updateLiveDataRegistration(3, showFinal);
                Boolean showForwardValue = null;
                Boolean showFinalValue = null;
                if (showForward != null) showForwardValue = (Boolean) showForward.getValue();
                if (showFinal != null) showFinalValue = (Boolean) showFinal.getValue();

                // safeUnbox maps an unset Boolean to false, so both toolbar flags are false until
                // their LiveData hold a value.
                tableModelResultView1 = safeUnbox(showForwardValue);
                tableModelResultView2 = safeUnbox(showFinalValue);
                // Divider style is read only for 0x31, so a showForward or showFinal change alone
                // leaves the divider untouched. With no config or no style, the divider is hidden
                // with colour 0.
                if ((dirtyFlags & 0x31L) != 0) {
                    NavBarStyle divider = null;
                    if (navBarConfig != null) divider = navBarConfig.style;

                    if (divider != null) {
                        tableDividerVisible = divider.isShowSeparator();
                        tableDividerColor = divider.getColorProperty(StyleKey.SEPARATOR_COLOR);
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                SettingsTable itemSectionsModel = null;
                // A new SearchOptionsItem is built on every matching pass, so slot 2 is
                // re-registered on that new object's sections LiveData.
                if (tableModel != null) {
                    // the selected engine, or the first available one if none is selected yet
                    SearchEngineContext MechanismE = (SearchEngineContext) tableModel.firstEngineLive.getValue();
                    if (MechanismE == null) {
                        MechanismE = (SearchEngineContext) CollectionsKt.firstOrNull(tableModel.engines);
                    }

                    // Throws a NullPointerException when no engine is selected and engines is
                    // empty, so the model needs at least one engine before this pass runs.
                    Intrinsics.checkNotNull(MechanismE);

                    final ConstantState i1 = tableModel.selectedChannel;
                    final ConstantState i2 = tableModel.selectedChannelId;
                    final ConstantState i3 = tableModel.filterArgs;
                    itemSectionsModel = new SearchOptionsItem(MechanismE, i1, i2, i3);
                }

                // With no tableModel the sections stay null and setSections receives null.
                final LiveData tableModelSections = itemSectionsModel != null ? itemSectionsModel.sections : null;

                updateLiveDataRegistration(2, tableModelSections);
                if (tableModelSections != null)
                    tableViewTableSections = (List) tableModelSections.getValue();

                // The background colour is read only on model replacement or a full rebind; a
                // sections change alone keeps the current background.
                if ((dirtyFlags & 0x30L) != 0) {
                    StyleResolver sections = null;
                    if (itemSectionsModel != null) sections = itemSectionsModel.getStyle();

                    if (sections != null) resourcesColorBackground = sections.getColorProperty(StyleKey.BACKGROUND_COLOR);
                }
            }
        }
        // navBarConfig can be null here, either with no model or before the result LiveData holds
        // a value. setBackgroundFromConfig receives it as is.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewUtils.setBackgroundFromConfig(this.appBar, navBarConfig);
            ViewUtils.setVisible(this.divider, tableDividerVisible);
            Bits.setColor(this.divider, tableDividerColor);
        }
        if ((0x30L & dirtyFlags) != 0) {
            Bits.setRootBackground(resourcesColorBackground, this.rootLayout);
        }
        // Example: a change in showFinal sets only 0x8, which matches 0x3b. The toolbar is rebound
        // with the fresh flag, while the app bar, divider, background and table are skipped.
        if ((0x3bL & dirtyFlags) != 0) {
            ViewUtils.bindWizardToolbar(this.toolbar, navBarConfig, tableModelResultView1, tableModelResultView2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tableView.setSections(tableViewTableSections);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by 0x20. This is enough
            // because every mask contains 0x20.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its handler. Each handler marks its bit only for fieldId
        // 0 and returns true so ViewDataBinding schedules a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeTableModelResult((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTableModelResultView1((LiveData) object, fieldId);
            case 2:
                return onChangeTableModelSections((LiveData) object, fieldId);
            case 3:
                return onChangeTableModelResultView2((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTableModelResult(MutableLiveData tableModelResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTableModelResultView1(LiveData tableModelResultView1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTableModelSections(LiveData tableModelSections, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTableModelResultView2(LiveData tableModelResultView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which every group mask includes, so replacing the model rebinds every view
     * group. Property id 2 matches the variableId in setVariable.
     */
    public final void setTableModel(@Nullable SearchViewModel TableModel) {
        this.tableModel = TableModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variableId 2 is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setTableModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
