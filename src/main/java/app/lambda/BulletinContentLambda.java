package app.lambda;

import androidx.compose.runtime.Composer;

import app.composables.ProfileComposables;

import cell.Bulletin;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import lorvato.ComposeLorvaTo;

import runtime.LambdaBase;

/**
 * The content of a bulletin cell's box (ComposableContentLambda kind 8 puts it below the icon row):
 * kind 6 is the article's title in the bulletin's body style. No file builds another kind.
 */
public final class BulletinContentLambda extends LambdaBase implements Function3 {
    public final Object cell;
    public final int kind;
    public final Object bulletin;

    public BulletinContentLambda(Object cell, int kind, Object bulletin) {
        super(3);
        this.cell = cell;
        this.kind = kind;
        this.bulletin = bulletin;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        switch (this.kind) {
            case 6: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0x51) == 16 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    String title = ((ComposeLorvaTo) this.cell).getFooter();
                    ProfileComposables.Text(title != null ? title : "", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((Bulletin) this.bulletin).getBodyTextStyle().toTextStyle(), c, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BulletinContentLambda kind " + this.kind);
        }
    }
}
