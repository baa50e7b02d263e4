/*
 * Supplies, on demand, a stream of welcome-bar values derived from the current user data. Kinds 0
 * and 1 map with the UserLabelMapper of the same kind, and every other kind maps with kind 2 (the
 * greeting). WelcomeBarModel passes these suppliers to CursorColumns.lazy, so no stream is built
 * at construction.
 */
package app.navbar;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import app.network.FlowBuildersKt;

public final class UserLabelProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final WelcomeBarModel model;

    public UserLabelProvider(WelcomeBarModel welcomeBarModel, int kind) {
        super(0);
        this.kind = kind;
        this.model = welcomeBarModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                WelcomeBarModel welcomeBarModel = this.model;
                return FlowBuildersKt.map(welcomeBarModel.context.getCurrentUserData(), new UserLabelMapper(welcomeBarModel, 0));
            }
            case 1: {
                WelcomeBarModel welcomeBarModel = this.model;
                return FlowBuildersKt.map(welcomeBarModel.context.getCurrentUserData(), new UserLabelMapper(welcomeBarModel, 1));
            }
            default: {
                WelcomeBarModel welcomeBarModel = this.model;
                return FlowBuildersKt.map(welcomeBarModel.context.getCurrentUserData(), new UserLabelMapper(welcomeBarModel, 2));
            }
        }
    }
}
