package app.dispatch;

import app.plugin.web.PluginTabController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The click of a plugin screen's toolbar button; kind 3 is the refresh button, which reloads the page. */
public final class DispatchLambda implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public DispatchLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 3) {
            ((PluginTabController) target).getWebView().view.reload();
        }
        return Unit.INSTANCE;
    }
}
