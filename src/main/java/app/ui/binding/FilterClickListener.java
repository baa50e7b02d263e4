/*
 * Handles clicks on search filter controls, with the behaviour picked by a mode that is fixed at
 * construction. The click reads state from the SearchViewModel and writes back into its live
 * values. Otherwise it navigates to the search filters screen and passes the view model's context
 * and parameters along.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;

import java.util.Map;

import app.navhelper.NavigationHelper;
import app.search2.ChildContext;
import app.search2.SearchEngineContext;
import app.search4.SearchViewModel;
import app.shared.util.MapConverter;
import utils.DrawableUtils;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Must be assigned before the first click, because both branches dereference it without a null
     * check.
     */
    public SearchViewModel viewModel;
    public final int mode;

    public FilterClickListener(int value) {
        this.mode = value;
    }

    // Mode 0 clears the channel selection and the first engine's filter; any other mode opens the search filters.
    @Override
    public final void onClick(final View bundle) {
        switch (this.mode) {
            case 0: {
                SearchViewModel view = this.viewModel;
                DrawableUtils.setValue(view.channelLive, null);
                DrawableUtils.setValue(view.selectedChannelIdLive, null);
                // The filter reset only happens when a first engine is present and the filter-args
                // map already holds a value. If either is missing, only the two channel values are
                // cleared.
                SearchEngineContext value2 = (SearchEngineContext) view.firstEngineLive.getValue();
                if (value2 != null) {
                    androidx.lifecycle.MutableLiveData mutableLiveData = view.filterArgsLive;
                    Map value3 = (Map) mutableLiveData.getValue();
                    if (value3 != null) {
                        // The change goes into a new mutable copy rather than the current map, so
                        // the live value receives a different map instance. The engine's key is
                        // kept and mapped to null instead of being removed.
                        Map copy = kotlin.collections.MapsKt.toMutableMap(value3);
                        copy.put(value2.engine.getKey(), null);
                        DrawableUtils.setValue(mutableLiveData, copy);
                    }
                }
                return;
            }
            default: {
                SearchViewModel model = this.viewModel;
                ChildContext childContext = model.context;
                Bundle bundle2 = new Bundle();
                Map params;
                // The params map is converted only when it is non-null. A null map reaches
                // NavDestinationVariables as null.
                bundle2.putParcelable("navDestinationVariables", new NavDestinationVariables(childContext.getParcelable(), (params = model.params) != null ? MapConverter.convert(params) : null));
                // The nav controller is looked up from the clicked view, so that view must belong
                // to a navigation host's hierarchy.
                NavigationHelper.navigate(androidx.navigation.Navigation.findNavController(bundle), R.id.to_searchFilters, bundle2, null, null);
                return;
            }
        }
    }
}
