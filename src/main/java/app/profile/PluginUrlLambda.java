/*
 * One-argument callbacks with two uses chosen by constructor. The PluginBridge constructor gives
 * kind 0, which turns each string from the app state holder into fresh InlinePluginParams and uses
 * that string as the access token. The Function0 constructor gives kind 1, which enables or
 * disables a View.
 */
package app.profile;

import okhttp3.HttpUrl;
import app.main.AppComponent;
import utils.DrawableUtils;
import android.view.View;

import com.renmetix.androidcore.engine.plugin.Plugin;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PluginUrlLambda extends Lambda implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * Here the flag blocks enabling: when true the view is always disabled, and when false it
     * follows what canRefresh returns.
     */
    public PluginUrlLambda(Function0 canRefresh, boolean z) {
        super(1);
        this.kind = 1;
        this.flag = z;
        this.target = canRefresh;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                PluginBridge pluginBridge = (PluginBridge) this.target;
                DrawableUtils.setValue(pluginBridge.loading, Boolean.FALSE);
                Map map = pluginBridge.pluginParams;
                // Params saved from webViewStates win; otherwise the JSON urlParams are used,
                // which may themselves be null.
                if (map == null) {
                    map = pluginBridge.urlParams;
                }
                HttpUrl articleLinkBuildInjectedUrl = Plugin.buildInjectedUrl(pluginBridge.plugin, ((AppComponent) pluginBridge.context.getRootComponent().holder.appComponent).configComponents, null, map, 4);
                // Mask 176 sets sendUdid false and udid null, keeping the plugin's
                // useCustomUserAgent and the bridge's container, and flag becomes refreshOnFocus.
                DrawableUtils.setValue(pluginBridge.paramsChannel, new InlinePluginParams(articleLinkBuildInjectedUrl.toString(), str, pluginBridge.plugin.useCustomUserAgent, pluginBridge.container, false, null, this.flag, 176));
                return Unit.INSTANCE;
            }
            default:
                ((View) obj).setEnabled(!this.flag && ((Boolean) ((Function0) this.target).invoke()).booleanValue());
                return Unit.INSTANCE;
        }
    }

    public PluginUrlLambda(PluginBridge pluginBridge, boolean z) {
        super(1);
        this.kind = 0;
        this.target = pluginBridge;
        this.flag = z;
    }
}
