package app.ui.binding;

import android.view.View;

import app.databinding.BindingComponent;
import app.profile.search.PeopleFinderViewModel;

/** The binding of the people list (people_finder_master) that the people finder screen includes. */
public abstract class PeopleFinderListView extends S1.GeneratedBindingBase {
    protected PeopleFinderListView(BindingComponent bindingComponent, View root, int localFieldCount) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setViewModel(PeopleFinderViewModel viewModel);
}
