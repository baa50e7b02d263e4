package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scopes.CloseableScope;

/**
 * The lifecycle helpers under their named form; each hands on to the one of g0_2 that does the
 * same work.
 */
public final class FlowBuildersKt {
    private FlowBuildersKt() {
    }

    public static ObservableList map(LiveData source, Function1 transform) {
        return g0_2.l(source, transform);
    }

    public static ObservableList transform(LiveData source, Function1 transform) {
        return g0_2.l(source, transform);
    }

    public static ObservableList switchMap(LiveData source, Function1 switcher) {
        return g0_2.p(source, switcher);
    }

    /** switchMap under the name the conversation rows use for their latest-message preview. */
    public static ObservableList mapFlow(LiveData source, Function1 switcher) {
        return g0_2.p(source, switcher);
    }

    /** map under the name the conversation rows use for their unread label. */
    public static ObservableList transformLatest(LiveData source, Function1 transform) {
        return g0_2.l(source, transform);
    }

    /** A query's live data, as mapFlow takes it: it already follows the tables that it reads. */
    public static LiveData wrapFlow(LiveData source) {
        return source;
    }

    /** A live value as transform takes it (the mention searcher's query): handed on as it is. */
    public static LiveData asFlow(LiveData source) {
        return source;
    }

    /** A query's live data as the code's observable: each value is handed on as it comes. */
    public static ObservableList toObservable(LiveData source) {
        return g0_2.l(source, value -> value);
    }

    /**
     * A flow's values through transform as live data; a newer value cancels the transform of an
     * older one still running (the comment cell's reply count text).
     */
    public static LiveData mapLatest(kotlinx.coroutines.flow.Flow source, Function1 transform) {
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(
                kotlinx.coroutines.flow.FlowKt.mapLatest(source, (value, continuation) -> transform.invoke(value)));
    }

    public static ObservableList distinct(LiveData source) {
        return g0_2.e(source);
    }

    /** The liveData builder; mask bit 1 leaves the context at its default. */
    public static ObservableList liveDataOf(CoroutineContext context, Function2 block, int mask) {
        return g0_2.k(context, block, mask);
    }

    public static ObservableList launch(CoroutineContext context, Function2 block, int mask) {
        return g0_2.k(context, block, mask);
    }

    public static CloseableScope getViewModelScope(ViewModel viewModel) {
        return new CloseableScope(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
    }

    public static CloseableScope viewModelScope(ViewModel viewModel) {
        return getViewModelScope(viewModel);
    }

    public static CloseableScope scopeOf(ViewModel viewModel) {
        return getViewModelScope(viewModel);
    }

    /** {@link #lifecycleScope} under the name the contact action's wizard start uses. */
    public static CloseableScope scopeOf(androidx.lifecycle.LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    /** The scope of a lifecycle owner, cancelled when its lifecycle is destroyed. */
    public static CloseableScope lifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        return new CloseableScope(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext());
    }
}
