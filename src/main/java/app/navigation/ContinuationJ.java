/*
 * Holds the suspended state of handleContent. target, view and outer keep the child context, view
 * and router across suspension, and invokeSuspend re-enters the method on owner with this object.
 * Only the continuation argument carries data on re-entry; the other arguments are null or false.
 */
package app.navigation;

import android.view.View;
import app.search2.ChildContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#handleContent}.
 */
public final class ContinuationJ extends ContinuationImpl {
    public ChildContext target;
    public View view;
    public ActionRouter outer;
    public final ActionRouter owner;
    /** Describing state bits in coroutine */
    public int stateBits;
    /** result value from suspending action */
    public Object value;

    public ContinuationJ(ActionRouter actionRouter, Continuation continuation) {
        super(continuation);
        this.owner = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation rather than a fresh
        // one.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handleContent(null, null, false, this);
    }
}
