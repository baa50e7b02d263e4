/*
 * Continuation object for DependencyRegistry, with fields for subscribers, an iterator, a key, a
 * destination and two values. invokeSuspend puts the resumed value in L$1 and calls resume again
 * with itself.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DependencyContinuation extends ContinuationImpl {
    public Map subscribers;
    public Iterator iterator;
    public DependencyKey key;
    public Zc.a_2 InputValuesLabels;
    public Map destination;
    public Object InputValues;
    public Object L$1;
    public int label;
    public final DependencyRegistry this$0;

    public DependencyContinuation(DependencyRegistry registry, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // label gains its sign bit, while its low bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
