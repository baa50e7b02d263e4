/*
 * A coroutine body that runs one refresh of the article list: invoke builds a fresh copy bound to
 * the caller's continuation and starts it, and invokeSuspend steps through label from 0 to 1
 * around the single suspending call.
 */
package app.magazine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The refresh that the list's pull-to-refresh gesture launches in the view model's scope: the
 * view model's suspending refresh (RefreshCoroutine.kt), as pulled: it syncs the channel too.
 */
public final class ArticleListRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleListViewModel owner;
    public int label;

    public ArticleListRefreshJob(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = articleListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticleListRefreshJob(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // label becomes 1 before the call, so a resumption after suspension takes the else
            // branch instead of refreshing twice.
            this.label = 1;
            Object result = RefreshCoroutineKt.refreshArticles(this.owner, true, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // Resumed after refreshArticles suspended; obj holds its outcome, and a failure is
            // rethrown here.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke starts a new instance whose label begins at 0.
        return ((ArticleListRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
