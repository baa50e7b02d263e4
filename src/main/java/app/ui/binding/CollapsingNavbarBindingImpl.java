/*
 * Binds an ArticleDetailViewModel to a collapsing navbar. The model's background colour is painted
 * onto the root layout and the pager, and the model itself is passed to the included navbar
 * binding. setViewModel and setVariable mark a dirty bit and request a rebind; executeBindings
 * later takes and clears the bits under the instance lock and applies only what they cover. In
 * mDirtyFlags, bit 1 means the include reported a change, bit 2 means a new model and bit 4 means
 * a full invalidation.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.tzorg.R;

import app.article.ArticleDetailViewModel;
import app.databinding.BindingComponent;
import app.includes.PropertyMapping;
import androidx.lifecycle.LifecycleOwner;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.widget.Bits;

public final class CollapsingNavbarBindingImpl extends CollapsingNavbarBinding2 {

    public static final PropertyMapping sIncludes = new PropertyMapping(3);
    public long mDirtyFlags;

    static {
        // Registers default_collapsing_navbar as the single include, placed in slot 2 of the
        // mapping.
        String[] includeLayouts = {"default_collapsing_navbar"};
        sIncludes.setIncludes(0, new int[]{2}, new int[]{R.layout.default_collapsing_navbar}, includeLayouts);
    }

    @Override
    public final void setViewModel(ArticleDetailViewModel viewModel) {
        this.article = viewModel;
        synchronized (this) {
            // The OR keeps bits that are already pending, so a model change never hides an earlier
            // invalidation.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArticleDetailViewModel vm = article;
        // Mask 6 covers a new model (2) and invalidateAll (4) but not bit 1. If only the include
        // reported a change, dirty is 1 and 1 & 6 is 0, so neither the colour nor the views are
        // touched.
        long articleFlags = dirtyFlags & 6L;
        int color;
        if (articleFlags != 0L) {
            StyleResolver styleProvider;
            if (vm != null) {
                styleProvider = vm.styleProvider;
            } else {
                styleProvider = null;
            }
            if (styleProvider != null) {
                color = styleProvider.getColorProperty(StyleKey.BACKGROUND_COLOR);
            } else {
                // With no model or no style provider the colour is 0, and that 0 is still passed
                // to both views below.
                color = 0;
            }
        } else {
            color = 0;
        }
        if (articleFlags != 0L) {
            Bits.setViewColor(color, layoutRoot);
            includedBinding.setViewModel(vm);
            pager.setBackground(new ColorDrawable(color));
        }
        // This runs on every pass, whatever the bits, so changes pending in the include are
        // flushed together with this binding.
        includedBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than ORed: bit 4 alone already falls in mask 6, so the
            // next pass rebinds everything.
            mDirtyFlags = 4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ArticleMagazinePagerView binding = (ArticleMagazinePagerView) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            setViewModel((ArticleDetailViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public CollapsingNavbarBindingImpl(BindingComponent bindingComponent, View root, ConstraintLayout layoutRoot, ArticleMagazinePagerView includedBinding, ViewPager2 pager) {
        super(bindingComponent, root, layoutRoot, includedBinding, pager);
    }
}
