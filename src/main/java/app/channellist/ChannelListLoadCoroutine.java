/*
 * Runs once when the channel list screen starts. It asks the view model's router to refresh, then
 * registers two observers against the fragment's view lifecycle owner. Changes to the
 * reorder-enabled flag go to a mode-0 ChannelCollectingObserver, which attaches or detaches the
 * drag helper. Values from channelBinder go to a mode-1 observer, which starts a drag on a row.
 * Both observers are wrapped in a ForwardingAdapter with kind 4. The body never suspends, so
 * invoke runs it straight through.
 */
package app.channellist;

import app.article.ui.ForwardingAdapter;
import app.ui.binding.GridScreenBinding;
import kotlin.ResultKt;

import com.renmetix.androidcore.content.index.channellist.ChannelListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ChannelListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelListFragment fragment;
    public final GridScreenBinding binding;

    public ChannelListLoadCoroutine(ChannelListFragment channelListFragment, GridScreenBinding gridScreenBinding, Continuation continuation) {
        super(2, continuation);
        this.fragment = channelListFragment;
        this.binding = gridScreenBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChannelListLoadCoroutine(this.fragment, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is ignored and Unit is returned; this holds because the body
        // always completes without suspending.
        ChannelListLoadCoroutine coroutine = (ChannelListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ChannelListFragment channelListFragment = this.fragment;
        ChannelListViewModel channelListViewModel = channelListFragment.viewModel;
        // Each read of fragment.viewModel throws if the property is not yet initialised.
        if (channelListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        channelListViewModel.context.getRouter().refresh();
        ChannelListViewModel channelListViewModel2 = channelListFragment.viewModel;
        if (channelListViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        channelListViewModel2.getReorderEnabled().observe(channelListFragment.getViewLifecycleOwner(), new ForwardingAdapter(new ChannelCollectingObserver(channelListFragment, this.binding), 4));
        ChannelListViewModel channelListViewModel3 = channelListFragment.viewModel;
        if (channelListViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        channelListViewModel3.channelBinder.observe(channelListFragment.getViewLifecycleOwner(), new ForwardingAdapter(new ChannelCollectingObserver(this.binding, channelListFragment), 4));
        return Unit.INSTANCE;
    }
}
