package app.network;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

/**
 * The lifecycle helpers under their shrunk name: j is viewModelScope, k the liveData builder,
 * l map, p switchMap, e distinctUntilChanged and r a launch in the owner's lifecycleScope.
 */
public final class g0_2 {
    private g0_2() {
    }

    public static z2.a_2 j(ViewModel viewModel) {
        return new z2.a_2(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
    }

    /** Bit 1 of mask leaves context at its default, bit 2 the timeout (5 seconds). */
    public static ObservableList k(CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        ObservableList result = new ObservableList();
        LiveData source = CoroutineLiveDataKt.liveData(context, 5000L, block);
        result.n(source, result::m);
        return result;
    }

    public static ObservableList l(LiveData source, Function1 transform) {
        ObservableList result = new ObservableList();
        result.n(source, value -> result.m(transform.invoke(value)));
        return result;
    }

    public static ObservableList p(LiveData source, Function1 switcher) {
        ObservableList result = new ObservableList();
        LiveData[] current = new LiveData[1];
        result.n(source, value -> {
            LiveData next = (LiveData) switcher.invoke(value);
            if (current[0] == next) {
                return;
            }
            if (current[0] != null) {
                result.o(current[0]);
            }
            current[0] = next;
            if (next != null) {
                result.n(next, result::m);
            }
        });
        return result;
    }

    public static ObservableList e(LiveData source) {
        ObservableList result = new ObservableList();
        boolean[] first = {true};
        result.n(source, value -> {
            Object previous = result.getValue();
            if (first[0] || (previous == null ? value != null : !previous.equals(value))) {
                first[0] = false;
                result.m(value);
            }
        });
        return result;
    }

    public static Job r(LifecycleOwner owner, Function2 block) {
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
