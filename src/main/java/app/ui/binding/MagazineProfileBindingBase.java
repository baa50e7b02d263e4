/*
 * Holds final references to the profile detail layout's views, passed in by the implementing
 * binding, and reserves six observed-field slots in the base. It stores no view model and
 * schedules nothing itself; setViewModel is left abstract for the concrete binding. The views are
 * kept as exposed fields, so a fragment can reach the toolbar, app bar or table directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import S1.GeneratedBindingBase;
import profile.ProfileViewModel;

/**
 * The views of the profile detail layout (fragment_profile_detail) and the ProfileViewModel they
 * show; MagazineProfileBinding binds them.
 */
public abstract class MagazineProfileBindingBase extends GeneratedBindingBase {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final View gradientView;
    public final TableView backgroundView;
    public final View tintView;
    public final TextView nameView;
    public final TextView profileView;
    public final View actionView;
    /**
     * This base never assigns it. Only the implementing class writes it.
     */
    public ProfileViewModel mViewModel;

    public MagazineProfileBindingBase(Object bindingComponent, View root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
            CoordinatorLayout coordinatorLayout, ImageView imageView, Toolbar toolbar, View gradientView, TableView backgroundView,
            View tintView, TextView nameView, TextView profileView, View actionView) {
        // Six observed fields: details visibility, image URL, expand factor, sections, header
        // text and navigation bar config.
        super(6, root, bindingComponent);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.gradientView = gradientView;
        this.backgroundView = backgroundView;
        this.tintView = tintView;
        this.nameView = nameView;
        this.profileView = profileView;
        this.actionView = actionView;
    }

    /**
     * Abstract: whether storing the model marks bits or requests a rebind is decided by the
     * implementing class.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);
}
