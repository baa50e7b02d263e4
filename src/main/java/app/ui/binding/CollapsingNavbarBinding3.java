/*
 * Binds a quiz view model to a collapsing navbar screen made of a container, a coordinator, a view
 * pager, a background frame and an included navbar layout. A dirty mask collects changes from
 * setViewModel (bit 2), the observed visible-state LiveData (bit 1) and invalidateAll (bit 4).
 * executeBindings takes a copy of the mask and clears it under the lock, then applies only the
 * view updates those bits select. The style resolver's background color goes to four views, and
 * the visible flag shows or hides the background frame. Every pass also runs the included navbar
 * binding.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.style.StyleKey;
import app.style.StyleResolver;
import app.widget.Bits;
import com.renmetix.tzorg.R;
import quiz.QuizViewModel;

/** Binding implementation for the collapsing navbar wrapper. */
public final class CollapsingNavbarBinding3 extends PagerLayoutBinding {
    public static final S1.GeneratedBindingBase.Includes INCLUDES;
    public final ConstraintLayout containerLayout;
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces it with 4. Bits: 1 visible state,
     * 2 view model, 4 full rebind.
     */
    public long dirtyFlags = -1L;
    public final ArticleMagazinePagerView navbarInclude;
    public final FrameLayout backgroundView;

    /** Registers the included navbar layout. */
    static {
        INCLUDES = new S1.GeneratedBindingBase.Includes(5);
        INCLUDES.setIncludes(1, new String[]{"default_collapsing_navbar"}, new int[]{4}, new int[]{R.layout.default_collapsing_navbar});
    }

    /** @param root the inflated root view for the layout */
    public CollapsingNavbarBinding3(View root) {
        // An array of 5 covers binding slots 0 to 4, which the private constructor reads.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, CollapsingNavbarBinding3.INCLUDES, null));
    }

    private CollapsingNavbarBinding3(View root, Object[] bindings) {
        super(null, root, (CoordinatorLayout) bindings[1], (ViewPager2) bindings[2]);
        ((CoordinatorLayout) mCoordinator).setTag(null);
        containerLayout = (ConstraintLayout) bindings[0];
        containerLayout.setTag(null);
        navbarInclude = (ArticleMagazinePagerView) bindings[4];
        // Links the included navbar back to this binding as its containing binding.
        S1.GeneratedBindingBase navbar = this.navbarInclude;
        if (navbar != null) {
            navbar.containingBinding = this;
        }

        backgroundView = (FrameLayout) bindings[3];
        backgroundView.setTag(null);
        ((ViewPager2) super.mPager).setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll() also invalidates navbarInclude, which must already be
        // assigned.
        invalidateAll();
    }

    /** Updates the view tree to reflect the latest observable bound values. */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuizViewModel quizViewModel = this.mViewModel;
        // Any of bits 1, 2 or 4 leads to a read of the visible state. For example, dirty 1 from a
        // LiveData change gives changed 1.
        long changed = dirty & 7;
        int backgroundColor = 0;
        int backgroundVisibility;
        if (changed != 0) {
            StyleResolver styleResolver = null;
            androidx.lifecycle.LiveData observableValue = null;
            if (quizViewModel != null) {
                observableValue = quizViewModel.visibleState;
            }
            // Id 0 pairs with the only case onFieldChange() handles.
            updateLiveDataRegistration(0, observableValue);
            boolean visible = S1.GeneratedBindingBase.safeUnbox(observableValue != null ? (Boolean) observableValue.getValue() : null);
            if (changed != 0) {
                dirty |= visible ? 16L : 8L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so false hides the background frame.
            backgroundVisibility = visible ? 0 : 8;
            // Bit 1 alone fails this test: with dirty 1, 1 & 6 is 0, so the style is not read and
            // backgroundColor stays 0. The apply block below uses the same mask, so the views keep
            // their current colors.
            if ((dirty & 6) != 0) {
                if (quizViewModel != null) {
                    styleResolver = quizViewModel.styleResolver;
                }

                if (styleResolver != null) {
                    backgroundColor = styleResolver.getColorProperty(StyleKey.BACKGROUND_COLOR);
                }
            }
        } else {
            // Reached only when bits 1, 2 and 4 are all clear. In that case neither apply block
            // below runs, so this value is never written.
            backgroundVisibility = 0;
        }
        if ((dirty & 6) != 0) {
            graphics.ColorUtils.setBackgroundColor(backgroundColor, this.containerLayout);
            this.navbarInclude.setViewModel(quizViewModel);
            // Each of the two views gets its own new ColorDrawable.
            this.backgroundView.setBackground(new ColorDrawable(backgroundColor));
            this.mPager.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirty & 7) != 0) {
            this.backgroundView.setVisibility(backgroundVisibility);
        }
        // Runs on every pass, whatever the dirty bits, so the navbar applies its own pending
        // changes.
        this.navbarInclude.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.navbarInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 4 falls in both masks executeBindings() tests, so dropped bits are
            // covered.
            this.dirtyFlags = 4;
        }
        this.navbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVisibleState((androidx.lifecycle.LiveData) object, fieldId);
    }

    private boolean onChangeViewModelVisibleState(androidx.lifecycle.LiveData observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (2 != variableId) {
            return false;
        }
        // Delegates so that setting the variable by id and calling setViewModel directly both flag
        // bit 2.
        setViewModel((QuizViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(QuizViewModel quizViewModel) {
        // The field is written before the flag and the rebind request, so the next pass reads the
        // new model.
        this.mViewModel = quizViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
