package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.media4.BaseAnalyticsViewModel;

/**
 * The binding of the collapsing navbar (default_collapsing_navbar): the app bar, its collapsing
 * toolbar with the expanded image and the toolbar, and the bottom separator. The view model's page
 * state (local field 0) and its expanded image (local field 1) drive it.
 */
public abstract class ArticleMagazinePagerView extends S1.GeneratedBindingBase {
    public final AppBarLayout appBar;
    public final View bottomSeparator;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public BaseAnalyticsViewModel mViewModel;

    protected ArticleMagazinePagerView(Object bindingComponent, View root, AppBarLayout appBar, View bottomSeparator, CollapsingToolbarLayout collapsingToolbar, ImageView imageView, Toolbar toolbar) {
        super(2, root, bindingComponent);
        this.appBar = appBar;
        this.bottomSeparator = bottomSeparator;
        this.collapsingToolbar = collapsingToolbar;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BaseAnalyticsViewModel viewModel);

    /** setViewModel under the name the agenda's tab binding hands its page model on by. */
    public final void bindPage(BaseAnalyticsViewModel viewModel) {
        setViewModel(viewModel);
    }
}
