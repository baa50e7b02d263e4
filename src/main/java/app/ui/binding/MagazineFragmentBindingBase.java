package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.magazine.ArticleListViewModel;

/**
 * Base of the magazine screen's binding (MagazineFragmentBinding): the included paged grid, the
 * magazine's view model, and data binding's field-change hook in the form that binding writes it
 * (field id before the object).
 */
public abstract class MagazineFragmentBindingBase extends ViewDataBinding {
    public final PagedGridBinding pagedGridBinding;
    public ArticleListViewModel magazine;

    protected MagazineFragmentBindingBase(DataBindingComponent bindingComponent, View root,
            PagedGridBinding pagedGridBinding) {
        super(bindingComponent, root, 1);
        this.pagedGridBinding = pagedGridBinding;
    }

    public abstract void setMagazine(ArticleListViewModel magazine);

    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }
}
