/*
 * Opens search from a view with a single tag filter. It reads the view model's app root context
 * and calls openSearch with a one-entry map keyed tag. It runs as a coroutine body that does not
 * suspend.
 */
package app.navigation;

import android.view.View;

import app.search2.RootContext;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

public final class SetViewTagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String tag;
    public final View view;
    public final ActionRouter viewModel;

    public SetViewTagAction(ActionRouter viewModel, View view, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.view = view;
        this.tag = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance with the same view model, view and tag, bound to the
        // supplied continuation.
        return new SetViewTagAction(this.viewModel, this.view, this.tag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // app is read when the coroutine runs, not when the lambda is built.
        RootContext app = this.viewModel.app;
        // mapOf with one Pair yields a read-only single-entry map, e.g. a tag of news gives
        // {tag=news}; a null tag is stored as a null value.
        Map mapOf = MapsKt.mapOf(new Pair("tag", this.tag));
        this.viewModel.openSearch(app, this.view, mapOf);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetViewTagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
