/*
 * Abstract binding base for a navbar that holds an included PagedGridBinding and a background
 * view, typed to an ArticleListViewModel that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import app.magazine2.ArticleListViewModel;

public abstract class NavbarBinding extends S1.GeneratedBindingBase {
    public static final int DEFAULT_MODE;
    public ArticleListViewModel mViewModel;
    public final PagedGridBinding pagedGridBinding;
    public final View background;
    /** The included grid under the name the binding mapper links it by. */
    public final PagedGridBinding navbar;

    static {
        DEFAULT_MODE = 0;
    }

    public NavbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PagedGridBinding navbar, View background) {
        super(1, root, bindingComponent);
        this.pagedGridBinding = navbar;
        // Both fields are assigned the same constructor argument, so they always refer to one
        // object.
        this.navbar = navbar;
        this.background = background;
    }

    public abstract void setViewModel(ArticleListViewModel viewModel);
}
