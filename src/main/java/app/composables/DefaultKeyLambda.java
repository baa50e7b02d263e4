package app.composables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A list adapter's view-type function, (item, position) -> view type: the item's view type is
 * what the given function makes of the item alone; the position is not used.
 */
public final class DefaultKeyLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Function1 typeOf;

    public DefaultKeyLambda(Function1 typeOf, int arity) {
        super(arity);
        this.typeOf = typeOf;
    }

    @Override
    public Object invoke(Object item, Object position) {
        return typeOf.invoke(item);
    }
}
