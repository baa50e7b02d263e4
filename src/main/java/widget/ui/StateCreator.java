/*
 * Single shared callback that checks its argument, a ComposeState, is not null and returns a fresh
 * ComposeStateImpl on each call, ignoring the argument otherwise.
 */
package widget.ui;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import material.ComposeState;
import material.ComposeStateImpl;

public final class StateCreator extends LambdaBase implements ActionCallback {
    public static final StateCreator INSTANCE = new StateCreator(1);

    public StateCreator(int i2) {
        super(i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ComposeState) obj, "it");
        return new ComposeStateImpl();
    }
}
