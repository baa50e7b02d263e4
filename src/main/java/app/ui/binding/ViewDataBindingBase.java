package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.search.ui.SearchViewModel;

import com.renmetix.androidcore.grid.PagedGridView;

/**
 * Base of the search screen's binding (SearchEmptyBinding): the views it binds, its view model,
 * and data binding's hooks in the form that binding writes them (field change with the field id
 * before the object; registration of the view model's live values).
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ConstraintLayout emptyLayout;
    public final PagedGridView gridView;
    public final ConstraintLayout mboundView0;
    public SearchViewModel viewModel;

    protected ViewDataBindingBase(Object bindingComponent, View root, ConstraintLayout emptyLayout,
            PagedGridView gridView, ConstraintLayout mboundView0) {
        super(bindingComponent, root, 2);
        this.emptyLayout = emptyLayout;
        this.gridView = gridView;
        this.mboundView0 = mboundView0;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }
}
