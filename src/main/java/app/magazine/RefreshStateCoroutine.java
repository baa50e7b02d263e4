/*
 * Copies the owner's current getProfileState() result into its profileState LiveData through
 * DrawableUtils.setValue. The coroutine never suspends and returns Unit.
 */
package app.magazine;

import kotlin.jvm.functions.Function2;
import utils.DrawableUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleListViewModel owner;

    public RefreshStateCoroutine(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = articleListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        ArticleListViewModel articleListViewModel = this.owner;
        // The value is read at run time, so it reflects whatever profile state the owner holds
        // when the coroutine runs.
        DrawableUtils.setValue(articleListViewModel.profileState, articleListViewModel.getProfileState());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by create with Unit.
        return ((RefreshStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
