package lambdas;

import app.comments6.LatestCommentsClient;
import app.reactions.LatestReactionsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value chosen by kind over one captured value. Kind 22 is the latest reactions screen's
 * recent-comments client, over the screen's context (LatestReactionsViewModel.lazyOptions, which
 * the reset loads with). A kind that no screen builds throws.
 */
public final class SwitchLambda implements Function0<Object> {
    public final Object captured;
    public final int kind;

    public SwitchLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 22) {
            return new LatestCommentsClient(((LatestReactionsViewModel) captured).context);
        }
        throw new IllegalStateException("SwitchLambda kind " + kind);
    }
}
