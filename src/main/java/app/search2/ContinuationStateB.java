/*
 * Each resume records the value the suspended call produced, marks label with its sign bit so
 * collectMediaHtml treats the call as a resume, and calls collectMediaHtml on the owner with this
 * same state object.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/**
 * Holds the locals of LorvaTo.collectMediaHtml between suspensions so it can continue where it
 * stopped.
 */
public final class ContinuationStateB extends ContinuationImpl {
    public LorvaTo cell;
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int label;
    public final LorvaTo owner;

    public ContinuationStateB(LorvaTo lorvaTo, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lorvaTo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectMediaHtml(this);
    }
}
