/*
 * Holds the views and presenter shared by a binding built from a PagerTabsBinding container and a
 * divider view; subclasses implement setPresenter for the AgendaViewModel, and the constructor
 * only stores the two views after calling the superclass.
 */
package app.ui.binding;

import android.view.View;

import agenda.AgendaViewModel;

public abstract class BaseButtonBinding extends S1.GeneratedBindingBase
{
    public static final int VIEW_IDS;

    public final PagerTabsBinding mContainer;

    public final View mDivider;

    public AgendaViewModel mPresenter;

    public abstract void setPresenter(final AgendaViewModel p0);

    static {
        VIEW_IDS = 0;
    }

    public BaseButtonBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final PagerTabsBinding mContainer, final View mDivider) {
        super(1, view, dataBindingComponent);
        this.mContainer = mContainer;
        this.mDivider = mDivider;
    }
}
