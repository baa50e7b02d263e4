package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.search4.SearchViewModel;

/**
 * Base of the search screen's binding (fragment_search): the app bar with its toolbar, title,
 * search field and filter button, the tabs and pager of the engines, and the status area with
 * its action button. It observes six values of the view model (filter count, filter icon tint,
 * filtered flag, title, loading, navigation bar).
 */
public abstract class ToolbarBinding extends S1.GeneratedBindingBase {
    public final AppBarLayout mAppBarLayout;
    public final View mDividerView;
    public final ImageButton mFilterButton;
    public final TextView mTitleView;
    public final Toolbar mToolbarView;
    public final Button mActionView;
    public final SearchView mSearchView;
    public final TabLayout mTabLayout;
    public final ConstraintLayout mContentLayout;
    public final ViewPager2 mPagerView;
    public SearchViewModel mViewModel;

    protected ToolbarBinding(Object component, View root, AppBarLayout appBarLayout, View dividerView,
                             ImageButton filterButton, TextView titleView, Toolbar toolbarView,
                             Button actionView, SearchView searchView, TabLayout tabLayout,
                             ConstraintLayout contentLayout, ViewPager2 pagerView) {
        super(6, root, component);
        this.mAppBarLayout = appBarLayout;
        this.mDividerView = dividerView;
        this.mFilterButton = filterButton;
        this.mTitleView = titleView;
        this.mToolbarView = toolbarView;
        this.mActionView = actionView;
        this.mSearchView = searchView;
        this.mTabLayout = tabLayout;
        this.mContentLayout = contentLayout;
        this.mPagerView = pagerView;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
