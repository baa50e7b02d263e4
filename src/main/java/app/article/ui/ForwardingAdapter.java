/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer. Each value delivered to
 * onChanged is passed to the wrapped function, and equality and hash code follow that function.
 */
package app.article.ui;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;

public final class ForwardingAdapter implements Observer, FunctionAdapter {

    public final Lambda function;
    public final int kind;

    /** The form the Kotlin observers use: one kind that forwards each value. */
    public ForwardingAdapter(Function1 callback) {
        this(callback, 0);
    }

    /**
     * Every kind, 22 included, stores the callback the same way. A callback that is not a Lambda
     * fails the cast with ClassCastException.
     */
    public ForwardingAdapter(Function1 callback, int i) {
        this.kind = i;
        switch (i) {
            case 22:
                this.function = (Lambda) callback;
                return;
            default:
                this.function = (Lambda) callback;
                return;
        }
    }

    /**
     * Two adapters around the same function are equal, so an equals-based observer lookup treats
     * them as one. Anything that is not both an Observer and a FunctionAdapter is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    FunctionAdapter functionAdapter = (FunctionAdapter) obj;
                    return function.equals(functionAdapter.getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (kind) {
            default:
                return function;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            default:
                return function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            default:
                Function1 function1 = (Function1) this.function;
                function1.invoke(obj);
                return;
        }
    }
}
