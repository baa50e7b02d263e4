/*
 * Holds suspended state for ActionRouter.openChannelItem, including three arguments, a
 * NavController and a variable map kept across the suspension.
 */
package app.navigation;

import java.util.Map;

import androidx.navigation.NavController;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagesLoadContinuation extends ContinuationImpl {
    public Object result;
    public final ActionRouter owner;
    public int stateBits;
    public int flagBits;

    public Object firstArg;
    public Object secondArg;
    public NavController navController;
    public Map variables;
    public Object thirdArg;

    public PagesLoadContinuation(ActionRouter appNavigator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appNavigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit goes into flagBits here, not stateBits, before openChannelItem is called
        // again with null arguments and this continuation.
        this.flagBits |= Integer.MIN_VALUE;
        return this.owner.openChannelItem(null, null, null, this);
    }
}
