package lambdas;

import java.util.Map;

import app.comments6.LatestCommentsClient;
import app.json3.JsonMaps;
import app.profiles.ProfileRowCell;
import app.reactions.LatestReactionsViewModel;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value chosen by kind, over one captured value. Kind 22 is the reactions screen's client of
 * the latest comments, over the view model's context. Kind 23 is the profile string that a profile
 * row shows in place of the job title: its style's "profileStringKey", or null (the job title), as
 * the profile screen's style names it.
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
        switch (kind) {
            case 22:
                return new LatestCommentsClient(((LatestReactionsViewModel) captured).context);
            case 23: {
                Map style = ((ProfileRowCell) captured).customProperties;
                return style == null ? null : JsonMaps.valueAtPath("profileStringKey", style, true).castTo(String.class, true);
            }
            default:
                throw new IllegalStateException("No value for kind " + kind);
        }
    }
}
