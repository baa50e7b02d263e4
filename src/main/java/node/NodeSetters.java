/*
 * Holds the constructor and setters of Compose's layout node in static fields, read from
 * ComposeUiNode's companion when the class loads; the constructor and key-hash setter are wrapped
 * in NodeFactory and KeyHashSetter, which forward each call unchanged.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** The constructor and property setters of Compose's layout node, as compiled composables use them. */
public final class NodeSetters {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final KeyHashSetter SET_COMPOSITE_KEY_HASH = new KeyHashSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    private NodeSetters() {
    }
}
