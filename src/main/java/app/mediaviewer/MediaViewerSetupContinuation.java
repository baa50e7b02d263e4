/*
 * Coroutine body that wires a MediaViewerFragment's pager to its view model. It refreshes the
 * counter, gives the items to the lazily created adapter, attaches the adapter and the view
 * model's page callback to the binding's pager, and then moves to the page named by targetIndex.
 * It never suspends, so the whole setup runs in one pass of invokeSuspend. A Throwable raised
 * during setup is logged under the MediaViewer tag instead of propagating.
 */
package app.mediaviewer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment;

import app.ui.binding.MediaViewerFragmentBinding;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.media4.DiffListAdapter;
import kotlin.Unit;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.json3.JsonMaps;

public final class MediaViewerSetupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaViewerFragment fragment;
    public final MediaViewerFragmentBinding binding;

    public MediaViewerSetupContinuation(MediaViewerFragment fragment, MediaViewerFragmentBinding binding, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each start gets a new instance that shares the same fragment and binding, as invoke
        // below requires.
        return new MediaViewerSetupContinuation(this.fragment, this.binding, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaViewerFragment mediaViewerFragment = this.fragment;
        kotlin.Lazy adapterHolder = mediaViewerFragment.deferredStore;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption rethrows here, before any setup runs.
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            MediaViewerViewModel viewModel = mediaViewerFragment.viewModel;
            // Stays null when the pager is null. Unit marks a completed setup, and the int from
            // Log.e marks a logged failure.
            outcome = null;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Runs before the adapter and pager exist, so with targetIndex 0 and several items the
            // bar already reads 1/n.
            viewModel.updateCounter();
            DiffListAdapter adapter = (DiffListAdapter) adapterHolder.getValue();
            MediaViewerViewModel viewModel2 = mediaViewerFragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // getItems builds a new list from the arguments; this list is the one submitted to the
            // adapter.
            adapter.submitList(viewModel2.getItems());
            ViewPager2 viewPager2 = this.binding.pagerView;
            // The pager is stored on the fragment and read back from there in the steps below, and
            // a null pagerView skips every pager step.
            mediaViewerFragment.pager = viewPager2;
            if (viewPager2 != null) {
                // The adapter must be attached before setCurrentItem, because ViewPager2 ignores a
                // page change while it has no adapter.
                viewPager2.setAdapter((DiffListAdapter) adapterHolder.getValue());
            }
            ViewPager2 viewPager22 = mediaViewerFragment.pager;
            if (viewPager22 != null) {
                MediaViewerViewModel viewModel3 = mediaViewerFragment.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MediaCallbackDispatcher pageCallback = viewModel3.pageCallback;
                // Registers the view model's mode 0 dispatcher, so scrolling updates the n/total
                // counter.
                viewPager22.registerOnPageChangeCallback(pageCallback);
            }
            ViewPager2 viewPager23 = mediaViewerFragment.pager;
            if (viewPager23 != null) {
                MediaViewerViewModel viewModel4 = mediaViewerFragment.viewModel;
                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Map map = viewModel4.arguments;
                Double d;
                int i;
                // targetIndex is read as a Double and truncated toward zero, so 2.7 opens the
                // third page (index 2). A missing value opens page 0.
                if (map != null && (d = (Double) JsonMaps.valueAtPath("targetIndex", map, true).a(Double.class, false)) != null) {
                    i = (int) d.doubleValue();
                } else {
                    i = 0;
                }
                // Passing false moves straight to the page, without a smooth scroll.
                viewPager23.setCurrentItem(i, false);
                outcome = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            outcome = Integer.valueOf(Log.e("MediaViewer", "onCreateView", th));
        }
        return outcome;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it at once, with Unit as the resume value.
        return ((MediaViewerSetupContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
