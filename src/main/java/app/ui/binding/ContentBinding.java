/*
 * Abstract base binding that holds the views of a content screen: a root constraint layout, a
 * coordinator layout, an image, a paged row list, and title and subtitle text. It also keeps a
 * PelveLinViewModel field. Subclasses supply the binding of that model through setViewModel, while
 * this class only stores the view references it is constructed with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pelvelin.PelveLinViewModel;

import com.renmetix.androidcore.grid.PagedRowsView;

public abstract class ContentBinding extends S1.GeneratedBindingBase
{
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout guideline4;
    public final ImageView imageView;
    public final PagedRowsView pagedRowsView;
    public final TextView titleView;
    public final TextView subtitleView;
    public PelveLinViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Each view reference is stored once in a final field, so the set of views is fixed for the
     * life of the binding.
     */
    public ContentBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ConstraintLayout rootLayout, final CoordinatorLayout guideline4, final ImageView imageView, final PagedRowsView pagedRowsView, final TextView titleView, final TextView subtitleView) {
        super(3, view, dataBindingComponent);
        this.rootLayout = rootLayout;
        this.guideline4 = guideline4;
        this.imageView = imageView;
        this.pagedRowsView = pagedRowsView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    /**
     * A concrete subclass decides how the model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(final PelveLinViewModel p0);
}
