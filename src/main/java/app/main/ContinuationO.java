/*
 * Keeps the state of ServiceConfig.resolveConfig across a suspension. Unlike its neighbours it
 * belongs to a ServiceConfig, not the view model. resolved carries a Function3 over to the resumed
 * call.
 */
package app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.service.ServiceConfig;
import kotlin.jvm.functions.Function3;

public final class ContinuationO extends ContinuationImpl {
    public final ServiceConfig serviceConfig;
    public Function3 resolved;
    public Object result;
    public int label;

    public ContinuationO(ServiceConfig serviceConfig, Continuation continuation) {
        super(continuation);
        this.serviceConfig = serviceConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, then resolveConfig is re-entered with null as its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.serviceConfig.resolveConfig(null, this);
    }
}
