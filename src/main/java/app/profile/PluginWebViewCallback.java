/*
 * Observers bound to a PluginWebView. Kind 0 watches a URL string: a non-null URL reloads the web
 * view with its current params changed only in url. It then resets the bridge's paramsLiveData to
 * null so each URL is applied once. Any other kind stores each received InlinePluginParams on the
 * web view through setParams.
 */
package app.profile;

import androidx.lifecycle.Observer;
import utils.DrawableUtils;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

import kotlin.jvm.internal.Intrinsics;

public final class PluginWebViewCallback implements Observer {
    public final int kind;
    public final PluginWebView webView;

    public PluginWebViewCallback(PluginWebView pluginWebView, int i) {
        this.kind = i;
        this.webView = pluginWebView;
    }

    @Override
    public final void onChanged(Object obj) {
        PluginWebView pluginWebView = this.webView;
        int flags = PluginWebView.NO_FLAGS;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(pluginWebView, "this$0");
                // Null is skipped, which also means the reset to null below ends here without
                // another load.
                if (str != null) {
                    InlinePluginParams inlinePluginParams = pluginWebView.getParams();
                    // Without current params there is nothing to copy, so no load happens, though
                    // the posted URL is still cleared.
                    if (inlinePluginParams != null) {
                        // Every field but url is copied unchanged, including forceReload and the
                        // access token.
                        pluginWebView.loadWithParams(new InlinePluginParams(str, inlinePluginParams.accessToken, inlinePluginParams.useCustomUserAgent, inlinePluginParams.container, inlinePluginParams.sendUdid, inlinePluginParams.udid, inlinePluginParams.refreshOnFocus, inlinePluginParams.forceReload));
                    }
                    PluginBridge pluginBridge = pluginWebView.webController;
                    if (pluginBridge != null) {
                        DrawableUtils.setValue(pluginBridge.paramsLiveData, null);
                    }
                }
                break;
            default:
                InlinePluginParams inlinePluginParams2 = (InlinePluginParams) obj;
                Intrinsics.checkNotNullParameter(pluginWebView, "this$0");
                pluginWebView.setParams(inlinePluginParams2);
                break;
        }
    }
}
