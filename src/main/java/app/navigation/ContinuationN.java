/*
 * Holds the suspended state of handleAdClick. target, view and outer keep the ad item, view and
 * router across suspension, and invokeSuspend re-enters the method on owner with this object.
 */
package app.navigation;

import android.view.View;
import app.ad.AdItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#handleAdClick}.
 */
public final class ContinuationN extends ContinuationImpl {
    public ActionRouter outer;
    public View view;
    public final ActionRouter owner;
    public int stateBits;
    public Object value;
    public AdItem target;

    public ContinuationN(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation; value holds the
        // result passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handleAdClick(null, null, this);
    }
}
