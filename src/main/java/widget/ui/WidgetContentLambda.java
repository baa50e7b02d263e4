/*
 * Composable lambda whose kind picks what it draws; only kind 2 has a body, which shows the
 * not-logged-in message of the ArticlesListAppWidgetConfigurationActivity held as target. Any
 * other kind throws IllegalArgumentException when invoked.
 */
package widget.ui;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;

import kotlin.Unit;

public final class WidgetContentLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The first int is not stored; kind comes from the second.
     */
    public WidgetContentLambda(int i, int i2, Object obj) {
        super(2);
        this.kind = i2;
        this.target = obj;
    }

    public WidgetContentLambda(Object obj, int i2) {
        super(2);
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                Composer composer5 = (Composer) obj;
                // Masked changed bits equal to 2 with a skipping composer skip the body, as in the
                // other composable lambdas.
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ArticlesListAppWidgetConfigurationActivity.NotLoggedInMessage((ArticlesListAppWidgetConfigurationActivity) this.target, composer5, 8);
                }
                return Unit.INSTANCE;
            default:
                // Kinds that the app does not build stand in WidgetContentLambdaLibraryParts.
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
