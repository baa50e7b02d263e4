/*
 * Binds an AgendaViewModel to a coordinator layout that holds a tab strip, a ViewPager2 and one
 * included layout whose binding is an ArticleMagazinePagerView. bindPage or setVariable stores the
 * model, marks a dirty bit and requests a rebind. executeBindings later reads the model's
 * extra-pane flag and three colours from its style resolver, hands the model to the included
 * binding, shows or hides the tabs and tints the tabs and the pager. Dirty state lives in a long
 * guarded by this object's lock: bit 1 means a new model and bit 2 means a full invalidation.
 * Pending work in the included binding also counts as pending here.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.tzorg.R;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.ViewDataBinding;
import app.includes.PropertyMapping;
import androidx.lifecycle.LifecycleOwner;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import agenda.AgendaViewModel;

public final class CollapsingNavbarBinding4 extends PagerTabsBinding {

    /**
     * Describes the single include: slot 3 of the four mapped views is filled from the
     * default_collapsing_navbar layout, which is how objArr[3] becomes the included binding.
     */
    public static final PropertyMapping sIncludes = new PropertyMapping(4);
    public final ArticleMagazinePagerView mIncludedBinding;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"default_collapsing_navbar"};
        sIncludes.setIncludes(0, new int[]{3}, new int[]{R.layout.default_collapsing_navbar}, layouts);
    }

    public CollapsingNavbarBinding4(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, sIncludes, null));
    }

    private CollapsingNavbarBinding4(View view, Object[] objArr) {
        // Slots 0 to 2 of the mapped array are the coordinator, the tabs and the pager, which the
        // superclass exposes as mCoordinator, mTabs and mPager.
        super(null, view, (CoordinatorLayout) objArr[0], (TabLayout) objArr[1], (ViewPager2) objArr[2]);
        this.mCoordinator.setTag(null);
        ArticleMagazinePagerView articleMagazinePagerView = (ArticleMagazinePagerView) objArr[3];
        this.mIncludedBinding = articleMagazinePagerView;
        // Gives the included binding a reference to this binding as its container, when the
        // include was found.
        if (articleMagazinePagerView != null) {
            articleMagazinePagerView.containingBinding = this;
        }
        this.mTabs.setTag(null);
        this.mPager.setTag(null);
        setRootTag(view);
        // Marks everything dirty so that the first executeBindings applies the initial state.
        invalidateAll();
    }

    @Override
    public final void bindPage(AgendaViewModel agendaViewModel) {
        // The model field is written outside the lock and only the dirty bit is guarded;
        // executeBindings reads the field after it has taken and cleared the flags.
        this.pageModel = agendaViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean updateLiveDataBindingEntry;
        int currentLiveDataColor;
        int textStyle;
        int attachedObservableField;
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for a later pass and is not wiped out.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AgendaViewModel agendaViewModel = this.pageModel;
        // Mask 3 covers bit 1 (new model) and bit 2 (invalidateAll). With a null model or a null
        // resolver, the tabs are hidden and every colour falls back to 0.
        if ((mDirtyFlags & 3) != 0) {
            StyleResolver styleController = null;
            if (agendaViewModel != null) {
                updateLiveDataBindingEntry = agendaViewModel.hasExtraPane;
                styleController = agendaViewModel.sectionBuilder;
            } else {
                updateLiveDataBindingEntry = false;
            }
            if (styleController != null) {
                currentLiveDataColor = styleController.getColorProperty(StyleKey.THEME_COLOR);
                textStyle = styleController.getColorProperty(StyleKey.TEXT_COLOR);
                attachedObservableField = styleController.getColorProperty(StyleKey.BACKGROUND_COLOR);
            } else {
                attachedObservableField = 0;
                currentLiveDataColor = 0;
                textStyle = 0;
            }
        } else {
            updateLiveDataBindingEntry = false;
            currentLiveDataColor = 0;
            textStyle = 0;
            attachedObservableField = 0;
        }
        if ((mDirtyFlags & 3) != 0) {
            // The included binding receives the same model, even when it is null.
            this.mIncludedBinding.bindPage(agendaViewModel);
            ViewUtils.setVisible(this.mTabs, updateLiveDataBindingEntry);
            TabLayout tabLayout = this.mTabs;
            Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
            tabLayout.setSelectedTabIndicatorColor(currentLiveDataColor);
            // Unselected tabs use the text colour, and the selected tab uses the theme colour,
            // which is also the indicator colour.
            tabLayout.setTabTextColors(textStyle, currentLiveDataColor);
            this.mPager.setBackground(new ColorDrawable(attachedObservableField));
        }
        // Sits outside the dirty check so the included binding flushes its own pending changes
        // even when nothing here changed.
        this.mIncludedBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding or the included binding still has
            // changes it has not applied.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mIncludedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them, leaving only bit 2, which
            // executeBindings handles like a new model. The included binding is invalidated as
            // well, so both redraw.
            this.mDirtyFlags = 2;
        }
        this.mIncludedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int position, Object object) {
        // No observables are registered by this binding, so field changes never mark it dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only id 2 is handled here; any other id returns false.
        if (2 != variableId) {
            return false;
        }
        bindPage((AgendaViewModel) object);
        return true;
    }
}
