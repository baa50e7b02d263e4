/*
 * Runs as a coroutine body that connects a master-detail fragment's view model to its list UI. It
 * first refreshes the model. It then observes articlesFlow with a handler built from the fragment
 * and the binding, and observes countFlow with a sink that takes no action. Both observers are
 * tied to the fragment's view lifecycle. Any throwable, including the uninitialized viewModel
 * error, is caught and logged under "MagazineFragment", so the body returns a value instead of
 * failing.
 */
package app.magazine2;

import app.article.ui.ForwardingAdapter;

import binding.ArticlesListBinding;

import app.lambda.FragmentLambda;

import app.masterdetail.MasterDetailViewModel;

import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LiveData;

import android.util.Log;

public final class ObserveViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MasterDetailFragment fragment;
    /**
     * owner holds the ArticlesListBinding handed to the articles observer, not a lifecycle owner.
     */
    public final ArticlesListBinding owner;

    public ObserveViewModelCoroutine(MasterDetailFragment fragment, ArticlesListBinding binding, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.owner = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the fragment and binding into a fresh instance tied to the new continuation; the
        // value argument is not kept.
        return new ObserveViewModelCoroutine(this.fragment, this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final MasterDetailFragment fragment = this.fragment;
        // A failure result passed in is rethrown before any observer is attached.
        ResultKt.throwOnFailure(value);
        try {
            MasterDetailViewModel model = fragment.viewModel;
            if (model != null) {
                // refresh runs before either observer is attached.
                model.refresh();
                // viewModel is read again before each use, and any null read throws the
                // uninitialized-property exception that the catch below turns into a log entry.
                MasterDetailViewModel articlesModel = fragment.viewModel;
                if (articlesModel != null) {
                    LiveData articlesFlow = articlesModel.articlesFlow;
                    // Using the view lifecycle makes LiveData drop these observers when the
                    // fragment's view is destroyed.
                    LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                    FragmentLambda lambda = new FragmentLambda(fragment, 29, this.owner);
                    articlesFlow.observe(lifecycleOwner, new ForwardingAdapter(lambda, 6));
                    MasterDetailViewModel countModel = fragment.viewModel;
                    if (countModel != null) {
                        // MapSink returns Unit for every value, so count updates are consumed
                        // without any effect.
                        countModel.countFlow.observe(fragment.getViewLifecycleOwner(), new ForwardingAdapter(UnitResultLambda.MapSink, 6));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } catch (Throwable e) {
            // On error the result is the Integer returned by Log.e rather than Unit.
            return new Integer(Log.e("MagazineFragment", "Error", e));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The body has no suspension point, so invoking it immediately returns the final result:
        // Unit on success, or the logged Integer on error.
        return ((ObserveViewModelCoroutine) create((CoroutineScope) value, (Continuation) value2)).
               invokeSuspend(Unit.INSTANCE);
    }
}
