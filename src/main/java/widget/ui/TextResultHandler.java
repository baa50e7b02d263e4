/*
 * Result handler for text measurement that shrinks text until it fits. Each result either sets the
 * fitted state to true or writes a style with a 2.5% smaller font into the style state for the
 * next attempt.
 */
package widget.ui;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import layout.LayoutConstraints;

import text.MeasureResult;
import text.TextStyleState;

import androidx.compose.runtime.MutableState;

import unit.Constraints;
import unit.TextUnit;

import app.shared.util.MapConverter;

import kotlin.Unit;

public final class TextResultHandler extends LambdaBase implements ActionCallback {
    public final long $maxWidth;
    public final MutableState $styleState;
    public final LayoutConstraints $textLayout;
    public final MutableState $textOverflow$delegate;
    public final TextStyleState $textStyle;

    public TextResultHandler(LayoutConstraints layoutConstraints, TextStyleState textStyleState, long j, MutableState mutableState, MutableState mutableState2) {
        super(1);
        this.$textLayout = layoutConstraints;
        this.$textStyle = textStyleState;
        this.$maxWidth = j;
        this.$styleState = mutableState;
        this.$textOverflow$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureResult theResult = (MeasureResult) obj;
        Intrinsics.checkNotNullParameter(theResult, "result");
        LayoutConstraints layoutConstraints = this.$textLayout;
        // Leaving the labeled block with break jumps to the shrinking step; reaching its end when
        // the result overflowed leads there too.
        shrink: {
            if (layoutConstraints != null) {
                // The low 32 bits of the packed size are read as an int; when that value exceeds
                // the maximum width from the constraints, converted with toDp, the text is shrunk.
                float height = (int) (theResult.size & 4294967295L);
                long constraints = layoutConstraints.constraints;
                float limit;
                if (Constraints.getHasBoundedWidth(constraints)) {
                    limit = layoutConstraints.density.toDp(Constraints.getMaxWidth(constraints));
                } else {
                    // An unbounded width gives an infinite limit, so this comparison never forces
                    // a shrink.
                    limit = Float.POSITIVE_INFINITY;
                }
                if (Float.compare(height, limit) > 0) {
                    break shrink;
                }
            }
            if (!theResult.didOverflow()) {
                this.$textOverflow$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        // the text does not fit: shrink the font size by 2.5% and measure again
        boolean z = MapConverter.isUnspecified(this.$textStyle.spanStyle.fontSize);
        MutableState mutableState = this.$styleState;
        // When the original style left the font size unspecified, the current style is first
        // copied with $maxWidth in the second copy argument.
        if (z) {
            mutableState.setValue(TextStyleState.copy$default((TextStyleState) mutableState.getValue(), 0L, this.$maxWidth, null, null, 0L, 0L, null, null, 16777213));
        }
        TextStyleState value = (TextStyleState) mutableState.getValue();
        long fontSize = ((TextStyleState) mutableState.getValue()).spanStyle.fontSize;
        // If the style still has no font size it cannot be scaled, so this throws.
        if (MapConverter.isUnspecified(fontSize)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        // The masked bits keep the font size's unit while its number is scaled, e.g. 20 sp becomes
        // 19.5 sp and 19.5 sp then 19.0125 sp.
        mutableState.setValue(TextStyleState.copy$default(value, 0L, MapConverter.createTextUnit(TextUnit.getValue(fontSize) * 0.975f, 0xff00000000L & fontSize), null, null, 0L, 0L, null, null, 16777213));
        return Unit.INSTANCE;
    }
}
