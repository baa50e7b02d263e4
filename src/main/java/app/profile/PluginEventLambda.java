/*
 * One-argument callbacks that feed web view events back into a PluginBridge, the kind choosing the
 * event. Kinds 0 and 1 observe the main view model's webViewUrls and webViewStates maps. Each
 * turns a pending entry into a plugin URL, posts it to paramsLiveData and republishes the map
 * without that entry, so every request is handled once. Kind 2 receives page URLs from the web
 * view client and kind 3 its HTTP responses, as wired by PluginFactoryLambda.
 */
package app.profile;

import android.webkit.WebResourceResponse;

import app.coroutines.CoroutinesUtils;
import app.coroutines.Dispatchers;
import okhttp3.HttpUrl;
import app.main.AppComponent;
import app.main.CleanupSession;
import app.main.MainViewModel;
import app.network.FlowBuildersKt;
import scopes.CloseableScope;
import app.search2.ChildContext;
import utils.DrawableUtils;
import urls.UrlParser;

import com.renmetix.androidcore.engine.plugin.Plugin;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PluginEventLambda extends Lambda implements ArticleDataHost {
    public final int kind;
    public final PluginBridge bridge;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) obj;
                PluginBridge pluginBridge = this.bridge;
                // Only a web view id already recorded on the web view client selects an entry;
                // with none, the map is ignored.
                String str = ((AppWebViewClient) pluginBridge.pluginState.getValue()).webViewId;
                if (str != null) {
                    String url = (String) map.get(str);
                    if (url != null) {
                        HttpUrl articleLinkParse = UrlParser.parse(url);
                        if (articleLinkParse != null) {
                            ChildContext context = pluginBridge.context;
                            // Here the parsed URL goes to buildInjectedUrl with a null params map,
                            // whereas kind 1 passes params and no URL.
                            HttpUrl articleLinkBuildInjectedUrl = Plugin.buildInjectedUrl(pluginBridge.plugin, ((AppComponent) context.getRootComponent().holder.appComponent).configComponents, articleLinkParse, null, 8);
                            DrawableUtils.setValue(pluginBridge.paramsLiveData, articleLinkBuildInjectedUrl.toString());
                            Map mutableMap = MapsKt.toMutableMap(map);
                            mutableMap.remove(str);
                            ((AppWebViewClient) pluginBridge.pluginState.getValue()).webViewId = null;
                            DrawableUtils.setValue(context.getMainViewModel().webViewUrls, mutableMap);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Map webViewStates = (Map) obj;
                PluginBridge pluginBridge2 = this.bridge;
                String str2 = pluginBridge2.plugin.uniqueIdentifier;
                // Entries are keyed by the plugin's uniqueIdentifier; with no entry for it nothing
                // happens.
                Map map2 = (Map) webViewStates.get(str2);
                if (map2 != null) {
                    ChildContext context2 = pluginBridge2.context;
                    HttpUrl articleLinkBuildInjectedUrl2 = Plugin.buildInjectedUrl(pluginBridge2.plugin, ((AppComponent) context2.getRootComponent().holder.appComponent).configComponents, null, map2, 4);
                    // Saving the params and URL lets kind 2 later tell whether the page is still
                    // on this URL, and lets PluginUrlLambda prefer these params over urlParams.
                    pluginBridge2.pluginParams = map2;
                    String str3 = articleLinkBuildInjectedUrl2.toString();
                    pluginBridge2.currentUrl = str3;
                    DrawableUtils.setValue(pluginBridge2.paramsLiveData, str3);
                    Map mutableMap2 = MapsKt.toMutableMap(webViewStates);
                    // Removing the entry before republishing means a repeated delivery finds
                    // nothing to handle.
                    mutableMap2.remove(str2);
                    DrawableUtils.setValue(context2.getMainViewModel().webViewStates, mutableMap2);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String url = (String) obj;
                // A null or unparseable URL is ignored, leaving loading and the saved fields
                // untouched.
                if (url != null && UrlParser.parse(url) != null) {
                    PluginBridge pluginBridge3 = this.bridge;
                    DrawableUtils.setValue(pluginBridge3.loading, Boolean.FALSE);
                    pluginBridge3.pendingUrl = url;
                    String str4 = pluginBridge3.currentUrl;
                    // Moving to a URL other than the one built from saved params drops them, so
                    // the next rebuild falls back to urlParams; staying on it keeps them.
                    if (str4 != null && !url.equals(str4)) {
                        pluginBridge3.currentUrl = null;
                        pluginBridge3.pluginParams = null;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                WebResourceResponse response = (WebResourceResponse) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                // Status 498 starts a session refresh when the plugin allows it.
                if (response.getStatusCode() == 498) {
                    PluginBridge pluginBridge4 = this.bridge;
                    Plugin plugin = pluginBridge4.plugin;
                    if (plugin != null && plugin.allowTokenRefresh) {
                        MainViewModel mainViewModel = pluginBridge4.context.getMainViewModel();
                        CloseableScope scope = FlowBuildersKt.getViewModelScope(mainViewModel);
                        CloseableScope contextScope = FlowBuildersKt.getViewModelScope(mainViewModel);
                        // The cleanup runs in the view model's scope on the IO dispatcher.
                        CoroutinesUtils.launch$default(scope, contextScope.coroutineContext.plus(Dispatchers.IO), new CleanupSession(mainViewModel, null), 2);
                    }
                    // loading becomes true on any 498 response, whether or not a refresh was
                    // started.
                    DrawableUtils.setValue(pluginBridge4.loading, Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PluginEventLambda(PluginBridge pluginBridge, int i) {
        super(1);
        this.kind = i;
        this.bridge = pluginBridge;
    }
}
