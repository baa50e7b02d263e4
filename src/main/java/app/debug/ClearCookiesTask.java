/*
 * Coroutine body that removes all cookies from the process-wide WebView CookieManager and then
 * flushes the cookie store so the removal is written out. DebugMenuScreen launches it on the IO
 * dispatcher for the clear-WebView action. create builds a fresh instance for each run, and invoke
 * runs invokeSuspend on it once; invokeSuspend never suspends and returns Unit.
 */
package app.debug;

import kotlinx.coroutines.CoroutineScope;

import android.webkit.CookieManager;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearCookiesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new ClearCookiesTask(2, _continuation);
    }

    @Override
    public final Object invoke(Object _value, Object _arg_1) {
        return ((ClearCookiesTask)create((CoroutineScope)_value, (Continuation)_arg_1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _arg) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(_arg);

        // With a null callback, nothing is told when the asynchronous removal completes.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        return Unit.INSTANCE;
    }

    public ClearCookiesTask(int _arity, Continuation _continuation) {
        super(_arity, _continuation);
    }
}
