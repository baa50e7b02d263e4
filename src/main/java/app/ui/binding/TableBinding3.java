/*
 * Binds an EditProfileViewModel (variable 2) onto a coordinator screen with an included collapsing
 * navbar, a table of sections and a loading overlay with a progress bar. Two model values are
 * observed: the sections LiveData as field 0 (dirty bit 1) and the loading ObservableBoolean as
 * field 1 (bit 2). Setting the model is bit 4 and a full rebind is bit 8. The nested navbar
 * binding shares this binding's pending state, invalidation and lifecycle owner. It receives the
 * model and is executed at the end of every pass.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;

import androidx.lifecycle.LifecycleOwner;
import app.settings2.ChannelPreferenceSync;
import app.settings2.EditProfileViewModel;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.tzorg.R;

import java.util.List;

@SuppressWarnings("all")
public final class TableBinding3 extends CollapsingBinding {
    /**
     * Layout info for 6 slots; the static block includes default_collapsing_navbar as slot 5
     * inside the view at slot 1.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    /**
     * Nested binding of the included navbar; its containingBinding is pointed back at this
     * binding.
     */
    public final ArticleMagazinePagerView navbarBinding;
    public final TableView table;
    public final View loadingOverlay;
    public final ProgressBar progressBar;

    static {
        String[] strArr = {"default_collapsing_navbar"};
        sIncludes.setIncludes(1, strArr, new int[]{5}, new int[]{R.layout.default_collapsing_navbar});
    }

    public TableBinding3(View root) {
        this(root, mapBindings(root, 6, sIncludes, null));
    }

    private TableBinding3(View root, Object[] mapBindings) {
        super(null, root, (CoordinatorLayout) mapBindings[1]);
        this.container.setTag(null);
        ((FrameLayout) mapBindings[0]).setTag(null);
        this.navbarBinding = (ArticleMagazinePagerView) mapBindings[5];
        if (this.navbarBinding != null) {
            this.navbarBinding.containingBinding = this;
        }
        this.table = (TableView) mapBindings[2];
        this.table.setTag(null);
        this.loadingOverlay = (View) mapBindings[3];
        this.loadingOverlay.setTag(null);
        this.progressBar = (ProgressBar) mapBindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the nested navbar binding still has bits to apply.
        if (this.navbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The navbar is invalidated too, so a full rebind reaches both layouts.
        this.navbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The navbar gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        this.navbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        setModel((EditProfileViewModel) variable);
        return true;
    }

    @Override
    public final void setModel(EditProfileViewModel model2) {
        this.model = model2;
        synchronized (this) {
            // Bit 4 passes masks 0xd, 0xc and 0xe, so a new model re-reads sections, background
            // and loading.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the sections LiveData and field 1 the loading flag, both registered
                // in executeBindings.
                return onChangeModelSectionsSource((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditProfileViewModel model2 = this.model;
        ObservableBoolean loading2 = null;
        List sections = null;
        int backgroundColor;
        boolean loading;
        // Mask 0xd covers sections, model or full rebind; 0xc covers model or full; 0xe covers
        // loading, model or full. For example, when loading toggles only bit 2 is set, so sections
        // and background are skipped and only the overlay and progress bar update.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ChannelPreferenceSync sectionsSource;
                if (model2 != null) {
                    sectionsSource = model2.sectionsSource;
                } else {
                    sectionsSource = null;
                }
                androidx.lifecycle.LiveData sectionData;
                if (sectionsSource != null) {
                    sectionData = sectionsSource.getSectionLiveData();
                } else {
                    sectionData = null;
                }
                // Re-registers field 0 on each such pass, so a replaced model or source is
                // observed; with no source, null is registered and sections become null.
                updateLiveDataRegistration(0, sectionData);
                if (sectionData != null) {
                    sections = (List) sectionData.getValue();
                } else {
                    sections = null;
                }
                // The background colour depends only on the model's preferences, so a sections
                // emission (bit 1) does not recompute it.
                if ((dirtyFlags & 0xcL) != 0L) {
                    StyleResolver preferences;
                    if (sectionsSource != null) {
                        preferences = sectionsSource.preferences;
                    } else {
                        preferences = null;
                    }
                    if (preferences != null) {
                        backgroundColor = preferences.getColorProperty(StyleKey.BACKGROUND_COLOR);
                    } else {
                        // With no preferences the colour is 0, which gives a fully transparent
                        // ColorDrawable.
                        backgroundColor = 0;
                    }
                } else {
                    backgroundColor = 0;
                }
            } else {
                sections = null;
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (model2 != null) {
                    loading2 = model2.loading;
                }
                // Registers the loading flag as field 1; with no model, null is registered and
                // loading is false.
                updateRegistration(1, loading2);
                if (loading2 != null) {
                    loading = loading2.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            loading = false;
            backgroundColor = 0;
        }
        if ((0xcL & dirtyFlags) != 0L) {
            // The navbar receives the model only when the model is set or on a full rebind.
            this.navbarBinding.setViewModel(model2);
            this.table.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Sections, possibly null, are pushed to the table for bits 1, 4 or 8.
            this.table.setSections(sections);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The overlay and the progress bar are shown together, exactly while loading is true.
            ViewUtils.setVisible(this.loadingOverlay, loading);
            ViewUtils.setVisible(this.progressBar, loading);
        }
        // Runs the navbar's pending bindings in the same pass, whatever bits were set here.
        this.navbarBinding.executePendingBindings();
    }

    /**
     * Any change to the sections LiveData (fieldId 0) sets bit 1 and returns true.
     */
    private boolean onChangeModelSectionsSource(androidx.lifecycle.LiveData modelSectionsSource, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Any change to the loading flag (fieldId 0) sets bit 2 and returns true.
     */
    private boolean onChangeModelLoading(ObservableBoolean modelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }
}
