/*
 * Holds suspended state for ActionRouter.openChannel, including a timestamp, a router and an
 * anchor view kept across the suspension.
 */
package app.navigation;

import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagesContinuation extends ContinuationImpl {
    public Object result;
    public final ActionRouter owner;
    public int stateBits;

    public long timestamp;
    public ActionRouter pageCache;
    public View anchorView;

    public PagesContinuation(ActionRouter appNavigator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appNavigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the sign bit of stateBits and re-enters openChannel with placeholder arguments, so
        // it continues from the state saved in this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.openChannel(0L, null, this);
    }
}
