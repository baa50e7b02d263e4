/*
 * Coroutine body that FlagScope launches: it runs the stored callback and then marks the owning
 * scope as no longer running. create builds a fresh copy bound to a new continuation, and invoke
 * pairs create with invokeSuspend, so each launch runs its own instance against the same block and
 * owner.
 */
package auth.login;

import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

import functions.Callback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FlagResetBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callback block;
    public final FlagScope owner;

    public FlagResetBlock(Callback block, FlagScope owner, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FlagResetBlock(this.block, this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FlagResetBlock) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the block gets a chance to run.
        ResultKt.throwOnFailure(value);
        // Runs the block once, then clears the owner's running flag.
        Object result = this.block.invoke();
        // Reached only when the block returns normally; if the block throws, this line is skipped
        // and running stays true.
        owner.running.set(false);
        return result;
    }
}
