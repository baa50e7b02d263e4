/*
 * A LiveData Observer that hands each value to a ChangeHandler.
 */
package app.media4;

import androidx.lifecycle.Observer;

import app.events.ChangeHandler;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final ChangeHandler function;

    public ObserverAdapter(ChangeHandler function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.handle(obj);
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal handler, so a new
     * wrapper around the same handler matches one registered earlier; hashCode follows the handler
     * so that it agrees with this.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
