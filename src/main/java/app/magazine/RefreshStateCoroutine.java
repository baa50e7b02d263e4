package app.magazine;

import Ab.Function2;
import Hb.DrawableUtils;
import Rc.CoroutineScope;
import f3.DbUtil;
import nb.Unit;
import rb.Continuation;
import sb.CoroutineSingletons;
import tb.SuspendLambda;

public final class RefreshStateCoroutine extends SuspendLambda implements Function2 {
    public final ArticleListViewModel owner;

    public RefreshStateCoroutine(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = articleListViewModel;
    }

    @Override
    public final Continuation d(Object obj, Continuation continuation) {
        return new RefreshStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object j(Object obj) {
        // Does not suspend. It copies getProfileState() into profileState once per launch.
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        DbUtil.K(obj);
        ArticleListViewModel articleListViewModel = this.owner;
        DrawableUtils.d(articleListViewModel.profileState, articleListViewModel.getProfileState());
        return Unit.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the given continuation and runs it with
        // Unit.
        return ((RefreshStateCoroutine) d((CoroutineScope) obj, (Continuation) obj2)).j(Unit.a);
    }
}
