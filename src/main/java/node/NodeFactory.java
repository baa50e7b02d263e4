package node;

import kotlin.jvm.functions.Function0;

/** Creates the layout node that a composable emits (Compose's ComposeUiNode constructor). */
public final class NodeFactory implements Function0<Object> {
    public final Function0<?> constructor;

    public NodeFactory(Function0<?> constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        return constructor.invoke();
    }
}
