package Rc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Kotlin's coroutine builders under the shrunk names. A mask marks the arguments left at their
 * defaults: 1 the context.
 */
public class D_2 {
    /** launch: starts the block in the scope, with the context added to the scope's. */
    public static v0_2 x(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext added = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return new JobRef(BuildersKt.launch(scope, added, CoroutineStart.DEFAULT, block));
    }

    /** launch in the scope's own context. */
    public static H_2 d(CoroutineScope scope, Function2 block, int mask) {
        return new JobRef(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }

    /** A new job with no parent (Job()). */
    public static g0_2 b() {
        return new CompletableJobRef(JobKt.Job(null));
    }

    /** A new supervisor job with no parent (SupervisorJob()). */
    public static x0_2 c() {
        return new CompletableJobRef(SupervisorKt.SupervisorJob(null));
    }

    /** A scope for the context (CoroutineScope(context)). */
    public static C_2 a(CoroutineContext context) {
        return C_2.of(CoroutineScopeKt.CoroutineScope(context));
    }

    /**
     * runBlocking: runs the block in the context and waits for its result. An interrupt of the
     * waiting thread is thrown on as InterruptedException, undeclared, as to Kotlin callers.
     */
    public static Object B(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw D_2.<RuntimeException>rethrow(e);
        }
    }

    public static Object C(Function2 block) {
        return B(EmptyCoroutineContext.INSTANCE, block);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /** withContext: runs the block in the context and suspends until its result. */
    public static Object I(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
