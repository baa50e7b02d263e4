/*
 * Provides the blocks passed to the Compose semantics modifier: one shared instance adds nothing,
 * and the other marks its node as a heading. The kind field chooses between the two inside a
 * single invoke method.
 */
package app.agenda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

public final class SemanticsBlock extends Lambda implements Function1 {
    public static final SemanticsBlock NONE = new SemanticsBlock(1, 0);
    public static final SemanticsBlock HEADING = new SemanticsBlock(1, 1);
    public final int kind;

    /**
     * arity is passed to Lambda; both shared instances use 1, matching the single receiver
     * argument.
     */
    public SemanticsBlock(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 only checks the receiver for null. Every other kind also sets the heading
        // property.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                return unit;
            default:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Marks the node as a heading.
                semantics.set(SemanticsProperties.INSTANCE.getHeading(), unit);
                return unit;
        }
    }
}
