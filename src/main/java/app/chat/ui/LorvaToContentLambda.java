package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import lorvato.LorvaTo;

/**
 * The composable content of an article context (LorvaTo.content). Moved out of DispatchLambda
 * (its case 23), whose other bodies are Compose internals.
 */
public final class LorvaToContentLambda extends Lambda implements Function2 {
    public final Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((LorvaTo) target).Content(70, composer);
        }
        return Unit.INSTANCE;
    }

    public LorvaToContentLambda(Object target) {
        super(2);
        this.target = target;
    }
}
