package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets a layout node's composite key hash (Compose's ComposeUiNode setter). */
public final class KeyHashSetter implements Function2<Object, Object, Unit> {
    public final Function2 setter;

    public KeyHashSetter(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(Object node, Object hash) {
        setter.invoke(node, hash);
        return Unit.INSTANCE;
    }
}
