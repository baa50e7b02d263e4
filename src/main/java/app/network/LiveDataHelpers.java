package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The live-value helpers under the name the search view model calls them by: map (a live list
 * following its source through transform, as FlowBuildersKt.map) and a view model's scope.
 */
public final class LiveDataHelpers {
    private LiveDataHelpers() {
    }

    public static ObservableList map(LiveData source, Function1 transform) {
        return g0_2.l(source, transform);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
