/*
 * No-argument factories and callbacks bound to a PluginBridge. Kind 0 builds the
 * FileChooserChromeClient behind pageInfo. Any kind other than 0 or 1 builds the AppWebViewClient
 * behind pluginState, wiring PluginEventLambda kinds 2 and 3 and a kind 1 instance into it. Kind 1
 * just marks the bridge as loading and returns Unit.
 */
package app.profile;

import app.main.AppComponent;
import app.main.AppHelpersKt;
import utils.DrawableUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginFactoryLambda extends Lambda implements PageErrorListener {
    public final int kind;
    public final PluginBridge bridge;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new FileChooserChromeClient(((AppComponent) this.bridge.context.getRootComponent().holder.appComponent).context);
            case 1:
                DrawableUtils.setValue(this.bridge.loading, Boolean.TRUE);
                return Unit.INSTANCE;
            default: {
                PluginBridge pluginBridge = this.bridge;
                return new AppWebViewClient(AppHelpersKt.getComponents(((AppComponent) pluginBridge.context.getRootComponent().holder.appComponent).context), new PluginEventLambda(pluginBridge, 2), new PluginFactoryLambda(pluginBridge, 1), new PluginEventLambda(pluginBridge, 3));
            }
        }
    }

    public PluginFactoryLambda(PluginBridge pluginBridge, int i) {
        super(0);
        this.kind = i;
        this.bridge = pluginBridge;
    }
}
