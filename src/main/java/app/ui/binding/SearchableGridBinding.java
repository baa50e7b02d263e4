/*
 * Holds the views of a screen that pairs a search field and a paged grid with a fast-scroll bar,
 * its thumb and an empty-state label, all taken in the constructor and never reassigned. Binding
 * the ProfileViewModel is left to concrete subclasses through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmetix.androidcore.grid.PagedGridView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import androidx.databinding.DataBindingComponent;
import S1.GeneratedBindingBase;
import app.profile.ProfileViewModel;

public abstract class SearchableGridBinding extends GeneratedBindingBase {
    public static final int VERSION = 0;
    public final FastScrollerView fastScroller;
    public final FastScrollerThumbView fastScrollerThumb;
    public final CoordinatorLayout root;
    public final ImageView avatar;
    public final TextView title;
    public final TextView emptyText;
    public final ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.SearchView searchView;
    public final PagedGridView grid;
    /**
     * Not final: subclasses store the current view model here from setViewModel.
     */
    public ProfileViewModel viewModel;

    public SearchableGridBinding(DataBindingComponent component, View view, CoordinatorLayout coordinatorLayout, FastScrollerView fastScrollerView, FastScrollerThumbView fastScrollerThumbView, ConstraintLayout container, ImageView avatarImageView, TextView titleView, PagedGridView pagedGridView, androidx.appcompat.widget.SearchView searchView, TextView emptyText) {
        // Reserves five local observable slots in the base class; the constructor only wires views
        // and binds nothing.
        super(5, view, component);
        this.contentLayout = container;
        this.root = coordinatorLayout;
        this.fastScroller = fastScrollerView;
        this.fastScrollerThumb = fastScrollerThumbView;
        this.grid = pagedGridView;
        this.searchView = searchView;
        this.avatar = avatarImageView;
        this.title = titleView;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}
