/*
 * Abstract binding for the agenda screen's tab layout, which exposes a coordinator layout, tabs
 * and a view pager. The page model is supplied through the abstract bindPage.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import agenda.AgendaViewModel;

public abstract class PagerTabsBinding extends S1.GeneratedBindingBase {
    public final CoordinatorLayout coordinator;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    /**
     * Not set by the constructor, so it stays null until bindPage is implemented and called.
     */
    public AgendaViewModel pageModel;
    /** coordinator, tabs and pager under the names the agenda's binding reads them by. */
    public final CoordinatorLayout mCoordinator;
    public final TabLayout mTabs;
    public final ViewPager2 mPager;

    public PagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View view,
            CoordinatorLayout coordinator,
            TabLayout pager,
            ViewPager2 view2) {
        // The parameter named pager is the TabLayout and view2 is the ViewPager2. Each view is
        // stored in two fields, so the paired fields always reference the same object.
        super(0, view, bindingComponent);
        this.coordinator = coordinator;
        this.tabs = pager;
        this.pager = view2;
        this.mCoordinator = coordinator;
        this.mTabs = pager;
        this.mPager = view2;
    }

    public abstract void bindPage(AgendaViewModel pageModel);
}
