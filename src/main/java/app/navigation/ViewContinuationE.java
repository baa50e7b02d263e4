/*
 * Holds the suspended state of openStartPage. view, state and host keep the view, notifications
 * context and router across suspension, and invokeSuspend re-enters the method on outer with this
 * object.
 */
package app.navigation;

import android.view.View;
import app.search2.NotificationsContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#openStartPage}.
 */
public final class ViewContinuationE extends ContinuationImpl {
    public View view;
    public Object value;
    public NotificationsContext state;
    public ActionRouter host;
    public final ActionRouter outer;
    public int stateBits;

    public ViewContinuationE(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.outer = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation; value holds the
        // result passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.openStartPage(null, null, this);
    }
}
