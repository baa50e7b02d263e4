/*
 * Wires a magazine fragment's view to its view model. The coroutine refreshes the view model, then
 * observes articlesFlow with a FragmentLambda bound to the grid binding and countFlow with a no-op
 * mapper. Both observers use the fragment's view lifecycle owner. Any throwable in these steps is
 * caught and logged under the MagazineFragment tag instead of failing the coroutine.
 */
package app.magazine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.util.Log;
import app.article.ui.ForwardingAdapter;
import app.lambda.FragmentLambda;
import app.ui.binding.PagedGridBinding;
import com.renmetix.androidcore.content.magazine.MagazineFragment;
import androidx.lifecycle.LifecycleOwner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.LiveData;

public final class MagazineObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagazineFragment fragment;
    public final PagedGridBinding binding;

    public MagazineObserverCoroutine(MagazineFragment magazineFragment, PagedGridBinding pagedGridBinding, Continuation continuation) {
        super(2, continuation);
        this.fragment = magazineFragment;
        this.binding = pagedGridBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MagazineObserverCoroutine(this.fragment, this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object integer;
        // The body never suspends, so this marker is never returned.
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        try {
            ArticleListViewModel articleListViewModel = this.fragment.viewModel;
            // An uninitialized viewModel throws inside the try block, so it ends up logged by the
            // catch below, not propagated.
            if (articleListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            articleListViewModel.refresh();
            LiveData flowC = this.fragment.viewModel.articlesFlow;
            LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
            FragmentLambda observerLambda = new FragmentLambda(this.fragment, 28, this.binding);
            // Tied to the view lifecycle owner, so LiveData delivers only while the view is
            // started and removes the observer when the view is destroyed.
            flowC.observe(lifecycleOwner, new ForwardingAdapter(observerLambda, 5));
            LiveData flowC2 = this.fragment.viewModel.countFlow;
            // unitMapper discards each count. This observer only keeps countFlow active for as
            // long as the view is.
            flowC2.observe(this.fragment.getViewLifecycleOwner(), new ForwardingAdapter(ConstantMapper.unitMapper, 5));
            integer = Unit.INSTANCE;
        } catch (Throwable th) {
            // Log.e returns an int, so on failure the coroutine's result is that Integer rather
            // than Unit.
            integer = Integer.valueOf(Log.e("MagazineFragment", "Error", th));
        }
        return integer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by create, starting it with Unit.
        return ((MagazineObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
