package app.lambda;

import androidx.compose.runtime.Composer;

import app.style.StyleResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.LambdaBase;

/** The content of a context badge: its text, in the surface's content colour. */
public final class BadgeLambda extends LambdaBase implements Function2 {
    public final String text;
    public final int kind;
    public final StyleResolver style;

    public BadgeLambda(String text, int kind, StyleResolver style) {
        super(2);
        this.text = text;
        this.kind = kind;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Integer) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            P.B2_2.b(this.text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
