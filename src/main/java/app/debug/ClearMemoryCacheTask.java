/*
 * Coroutine body that empties Glide's in-memory image cache. It must itself run off the main
 * thread, yet it does the actual clear on the main thread by posting it to the main looper. The
 * cache is therefore emptied some time after invokeSuspend has returned Unit.
 */
package app.debug;

import kotlinx.coroutines.CoroutineScope;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;

import app.main.AppComponent;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearMemoryCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugMenuScreen owner;

    public ClearMemoryCacheTask(DebugMenuScreen _this, Continuation _continuation) {
        super(2, _continuation);

        this.owner = _this;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new ClearMemoryCacheTask(this.owner, _continuation);
    }

    @Override
    public final Object invoke(Object _value, Object _arg_1) {
        return ((ClearMemoryCacheTask)create((CoroutineScope)_value, (Continuation)_arg_1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _arg) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(_arg);

        Glide glide = Glide.get(((AppComponent)this.owner.context.root.component).context);

        // On the main thread this throws IllegalArgumentException out of the coroutine before
        // anything is cleared, so whoever launches it must supply a background dispatcher.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }

        // Glide's clearMemory must run on the main thread, which is why it is posted rather than
        // called directly.
        new Handler(Looper.getMainLooper()).post(glide::clearMemory);

        return Unit.INSTANCE;
    }
}
