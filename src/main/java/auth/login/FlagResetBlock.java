package auth.login;

import Ab.n_2;

import Rc.C_2;

import kotlin.ResultKt;

import functions.Callback;

import nb.A_2;

import rb.d_2;

import sb.a_2;

import tb.i_2;

/**
 * Coroutine body that FlagScope launches. It runs the block and then clears the scope's running
 * flag.
 */
public final class FlagResetBlock extends i_2 implements n_2 {
    public final Callback block;
    public final FlagScope owner;

    public FlagResetBlock(Callback block, FlagScope owner, d_2 continuation) {
        super(2, continuation);
        this.block = block;
        this.owner = owner;
    }

    @Override
    public final d_2 d(Object value, d_2 completion) {
        // Builds a fresh instance bound to the given completion. The incoming value is not used.
        return new FlagResetBlock(this.block, this.owner, completion);
    }

    @Override
    public final Object l(Object p1, Object p2) {
        return ((FlagResetBlock) this.d((C_2) p1, (d_2) p2)).j(A_2.a);
    }

    @Override
    public final Object j(Object value) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Runs the block once, then clears the owner's running flag.
        Object result = this.block.invoke();
        // This line is reached only when invoke returns normally. If the block throws, running
        // stays true.
        owner.running.set(false);
        return result;
    }
}
