/*
 * Abstract base for a navbar binding whose root ConstraintLayout, included
 * ArticleMagazinePagerView binding and ViewPager2 are fixed at construction. Subclasses supply
 * setViewModel; CollapsingNavbarBindingImpl stores the model in article and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.article.ArticleDetailViewModel;
import app.databinding.BindingBase;
import app.databinding.BindingComponent;

public abstract class CollapsingNavbarBinding2 extends BindingBase {

    public static final int NO_ID = 0;

    /**
     * Public and non-final so the concrete setViewModel can assign it; it is null until a model is
     * set.
     */
    public ArticleDetailViewModel article;
    public final ConstraintLayout layoutRoot;
    public final ArticleMagazinePagerView includedBinding;
    public final ViewPager2 pager;

    public CollapsingNavbarBinding2(BindingComponent bindingComponent, View root, ConstraintLayout layoutRoot, ArticleMagazinePagerView includedBinding, ViewPager2 pager) {
        super(1, root, bindingComponent);
        this.layoutRoot = layoutRoot;
        this.includedBinding = includedBinding;
        this.pager = pager;
    }

    public abstract void setViewModel(ArticleDetailViewModel viewModel);
}
