package app.network;

import java.util.Objects;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The lifecycle library's Kotlin helpers under the shrunk names the code calls. */
public final class g0_2 {
    private static final String SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";

    private g0_2() {
    }

    /** The view model's scope (viewModelScope): one per view model, cancelled when it is cleared. */
    public static synchronized z2.a_2 j(ViewModel viewModel) {
        AutoCloseable existing = viewModel.getCloseable(SCOPE_KEY);
        if (existing instanceof z2.a_2) {
            return (z2.a_2) existing;
        }
        z2.a_2 scope = new z2.a_2(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        viewModel.addCloseable(SCOPE_KEY, scope);
        return scope;
    }

    /** The source's values mapped by the function (Transformations.map). */
    public static <X, Y> U_2<Y> l(LiveData<X> source, Function1<? super X, ? extends Y> function) {
        U_2<Y> result = new U_2<>();
        result.addSource(source, value -> result.setValue(function.invoke(value)));
        return result;
    }

    /** The source's values, each only when it differs from the one before (distinctUntilChanged). */
    public static <X> U_2<X> e(LiveData<X> source) {
        U_2<X> result = new U_2<>();
        boolean[] first = {true};
        result.addSource(source, value -> {
            if (first[0] || !Objects.equals(result.getValue(), value)) {
                first[0] = false;
                result.setValue(value);
            }
        });
        return result;
    }

    /** The values of the LiveData that the function gives for the source's latest value (switchMap). */
    public static <X, Y> U_2<Y> p(LiveData<X> source, Function1<? super X, ? extends LiveData<Y>> function) {
        U_2<Y> result = new U_2<>();
        Object[] current = {null};
        result.addSource(source, value -> {
            LiveData<Y> next = function.invoke(value);
            if (next == current[0]) {
                return;
            }
            if (current[0] != null) {
                result.removeSource((LiveData<Y>) current[0]);
            }
            current[0] = next;
            if (next != null) {
                result.addSource(next, result::setValue);
            }
        });
        return result;
    }
}
