/*
 * Holds the suspended state of openArticle, which keeps no values of its own across suspension.
 * invokeSuspend re-enters that method on owner with this object.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#openArticle}.
 */
public final class ContinuationOLow extends ContinuationImpl {
    public final ActionRouter owner;
    public Object value;
    public int stateBits;

    public ContinuationOLow(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation; value holds the
        // result passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.openArticle(null, null, null, this);
    }
}
