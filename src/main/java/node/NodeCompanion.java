package node;

import androidx.compose.ui.node.ComposeUiNode;

/** Compose's ComposeUiNode.Companion, which compiled composables touch before reading its setters. */
public final class NodeCompanion {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private NodeCompanion() {
    }
}
