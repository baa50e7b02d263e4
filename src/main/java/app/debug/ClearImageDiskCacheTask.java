/*
 * Coroutine body that clears Glide's on-disk image cache, reaching the application context through
 * the owning DebugMenuScreen's root component. create copies the captured owner into each new
 * instance, and invoke runs invokeSuspend on it once. A failed resume result is rethrown by
 * throwOnFailure before any work is done.
 */
package app.debug;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.main.AppComponent;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearImageDiskCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugMenuScreen owner;

    public ClearImageDiskCacheTask(DebugMenuScreen _this, Continuation _continuation) {
        super(2, _continuation);
        this.owner = _this;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new ClearImageDiskCacheTask(this.owner, _continuation);
    }

    @Override
    public final Object invoke(Object _value, Object _arg_1) {
        return ((ClearImageDiskCacheTask)create((CoroutineScope)_value, (Continuation)_arg_1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _arg) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(_arg);

        // clearDiskCache blocks while it deletes files, so the coroutine must be launched with a
        // background dispatcher.
        Glide.get(((AppComponent)this.owner.context.root.component).context).clearDiskCache();

        return Unit.INSTANCE;
    }
}
