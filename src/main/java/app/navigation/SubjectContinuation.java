/*
 * Holds the suspended state of loadSections. subject carries a shared ref across suspension, and
 * invokeSuspend re-enters that method with this object.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Coroutine continuation for {@link ActionRouter#loadSections}.
 */
public final class SubjectContinuation extends ContinuationImpl {
    public final ActionRouter outer;
    public Ref.ObjectRef subject;
    public int stateBits;
    public Object value;

    public SubjectContinuation(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.outer = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation; value holds the
        // result passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.loadSections(null, this);
    }
}
