/*
 * Holds the suspended state of openArticleById. first, second, name, timestamp and outer keep
 * values across suspension, and invokeSuspend re-enters the method on owner with this object.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#openArticleById}.
 */
public final class ContinuationR extends ContinuationImpl {
    public final ActionRouter owner;
    public ActionRouter outer;
    public Object first;
    public Object second;
    public String name;
    public long timestamp;
    public int stateBits;
    public Object value;

    public ContinuationR(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption; the 0L and null arguments carry no data on
        // re-entry.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.openArticleById(0L, null, null, null, this);
    }
}
