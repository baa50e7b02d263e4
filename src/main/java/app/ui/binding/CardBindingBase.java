/*
 * Abstract binding base for a card layout made of a title text view, a footer view and a
 * constraint layout container, all fixed at construction, plus a replaceable Badge view model.
 * Subclasses supply setViewModel, and setBadge forwards to it, so both names run the same subclass
 * logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.badge.Badge;

public abstract class CardBindingBase extends S1.GeneratedBindingBase {
    public Badge mViewModel;
    public final TextView mTitle;
    public final View mFooter;
    public final ConstraintLayout mContainer;

    public CardBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView mTitle, View mFooter, ConstraintLayout mContainer) {
        super(1, root, bindingComponent);
        this.mTitle = mTitle;
        this.mFooter = mFooter;
        this.mContainer = mContainer;
    }

    public abstract void setViewModel(Badge viewModel);

    /** {@link #setViewModel} under the name that the toolbar's badge code uses. */
    public final void setBadge(Badge badge) {
        setViewModel(badge);
    }
}
