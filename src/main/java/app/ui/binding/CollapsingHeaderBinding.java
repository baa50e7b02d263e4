/*
 * Holds the views of a collapsing profile header, which a subclass binds to a UserProfileViewModel
 * through setHeaderModel(). The constructor only stores the ten views it is given and forwards the
 * root view and component to the base with a count of 7.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.settings2.UserProfileViewModel;

public abstract class CollapsingHeaderBinding
        extends S1.GeneratedBindingBase
        {

    public static final int STATE_DEFAULT =
            0;

    /**
     * Returned by getHeaderModel(); nothing in this class assigns it, so it changes only if an
     * implementation of setHeaderModel() writes it.
     */
    public UserProfileViewModel viewModel;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinatorLayout;

    public final ImageView headerImage;

    public final Toolbar toolbar;

    public final View topSpacer;

    public final View bottomSpacer;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View dividerView;

    /**
     * Parameter names do not describe their roles; the assignments fix the mapping, so the
     * argument order must match the field order below: app bar, collapsing toolbar, coordinator,
     * image, toolbar, two spacers, title, subtitle, divider.
     */
    public CollapsingHeaderBinding (androidx.databinding.DataBindingComponent parent, View viewHierarchyRoot, final AppBarLayout limitingViewId, final CollapsingToolbarLayout containerInstanceId, final CoordinatorLayout context, final ImageView viewModels, final Toolbar viewModel, final View context0, final View context1, final TextView context2, final TextView parent0, final View parent1)
            {
        super (
                7, viewHierarchyRoot, parent);

        appBarLayout =
                limitingViewId;

        collapsingToolbar =
                containerInstanceId;

        coordinatorLayout =
                context;

        headerImage =
                viewModels;

        toolbar =
                viewModel;

        topSpacer =
                context0;

        bottomSpacer =
                context1;

        titleView =
                context2;

        subtitleView =
                parent0;

        dividerView =
                parent1;
    }

    /**
     * Abstract, so what a new model updates is left to the subclass; getHeaderModel() sees the
     * change only if that code sets viewModel.
     */
    public abstract void setHeaderModel (UserProfileViewModel viewInstanceId);

    /** The model shown, as the profile setup assigns it (headerModel). */
    public UserProfileViewModel getHeaderModel() {
        return viewModel;
    }

}
