/*
 * Suspend function object that clears every table of a database, with the variant choosing where
 * the database comes from. invoke creates a fresh instance bound to the given completion and runs
 * its body at once, so clearing happens synchronously on the calling thread. The body has no
 * suspension point and returns Unit.
 */
package app.startup;

import app.debug.DebugMenuScreen;
import app.storage.DatabaseHolder;

import kotlin.Unit;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultChecks;

public final class DatabaseCleanup extends SuspendLambda implements Function1<Object, Object> {
    // 0 clears the core database held by a DatabaseHolder, any other value the database of the debug menu's context (its wipe button).
    public final int variant;
    /**
     * Either a DatabaseHolder or a DebugMenuScreen. The casts in each branch throw
     * ClassCastException when the variant does not match the target's type.
     */
    public final Object target;

    public DatabaseCleanup(Object target, Continuation continuation, int variant) {
        super(1, continuation);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    ((CoreDatabase) ((DatabaseHolder) target).database).clearAllTables();
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    ((DebugMenuScreen) target).context.getDatabase().clearAllTables();
                    return unit;
                }
        }
    }

    @Override
    public final Object invoke(Object continuation) {
        int variant = this.variant;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0:
                {
                    // A new instance keeps this target and variant. Unit is returned directly, and
                    // the completion is only stored, not resumed here.
                    DatabaseCleanup cleanup = new DatabaseCleanup((DatabaseHolder) target, completion, 0);
                    Unit unit = Unit.INSTANCE;
                    cleanup.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    DatabaseCleanup cleanup = new DatabaseCleanup((DebugMenuScreen) target, completion, 1);
                    Unit unit = Unit.INSTANCE;
                    cleanup.invokeSuspend(unit);
                    return unit;
                }
        }
    }
}
