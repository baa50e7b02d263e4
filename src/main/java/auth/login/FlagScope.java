package auth.login;

import kotlin.jvm.internal.Intrinsics;

import Rc.C_2;
import Rc.D_2;
import Rc.H_2;
import Rc.L_2;
import Rc.y_2;

import functions.Callback;

import java.util.concurrent.atomic.AtomicBoolean;

import rb.i_2;

/**
 * Starts the callback as soon as it is constructed, and exposes through running whether the
 * callback has finished.
 */
public final class FlagScope implements C_2 {
    public final Callback block;
    public final y_2 coroutineContext;
    public final AtomicBoolean running;
    public H_2 job;

    public FlagScope(Callback block) {
        Yc.c_2 dispatcher = L_2.c;
        Intrinsics.checkNotNullParameter(dispatcher, "coroutineContext");
        this.block = block;
        this.coroutineContext = dispatcher;
        // Set before the launch, so no reader can see false before the block has returned.
        this.running = new AtomicBoolean(true);
        // The block is started right away; running stays true until it returns.
        this.job = D_2.d(this, new FlagResetBlock(block, this, null), 1);
    }

    @Override
    public final i_2 n() {
        return this.coroutineContext;
    }
}
