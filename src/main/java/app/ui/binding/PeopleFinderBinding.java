package app.ui.binding;

import android.view.View;

import app.databinding.BindingComponent;
import app.profile.search.PeopleFinderViewModel;

/**
 * The binding of the people finder screen (fragment_people_finder): the included people list
 * (people_finder_master) and, in the tablet layout, the separator beside the detail pane. The
 * phone and tablet layouts each bind it in their own subclass.
 */
public abstract class PeopleFinderBinding extends S1.GeneratedBindingBase {
    public final PeopleFinderListView peopleFinderMaster;
    public final View separatorView;
    public PeopleFinderViewModel mViewModel;

    protected PeopleFinderBinding(BindingComponent bindingComponent, View root, PeopleFinderListView peopleFinderMaster, View separatorView) {
        // One observed field: the included list's binding.
        super(1, root, bindingComponent);
        this.peopleFinderMaster = peopleFinderMaster;
        this.separatorView = separatorView;
    }

    public abstract void setViewModel(PeopleFinderViewModel viewModel);
}
