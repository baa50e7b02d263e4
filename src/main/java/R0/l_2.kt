package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Compose's semantics modifier (SemanticsModifierKt) for Java callers. */
object l_2 {
    /** The semantics that the block sets on the node, merged with its descendants' if asked. */
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
