/*
 * Zero-argument function that builds one of a PluginStep's two lazy plugin values, chosen by mode.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.json3.JsonMaps;
import okhttp3.HttpUrl;
import app.plugin.PluginHelper;
import app.profile.PluginContainer;
import app.profile.PluginBridge;
import app.search2.ChildContext;
import app.search2.RootContext;
import urls.UrlParser;

import com.renmetix.androidcore.engine.plugin.Plugin;

import java.util.Map;

public final class PluginSupplier extends Lambda implements Function0 {
    public final int mode;
    public final PluginStep step;
    public final RootContext context;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Map map = step.getParams();
                Plugin plugin = null;
                // With no parameters, mode 0 returns null. Otherwise a "url" entry that UrlParser
                // can parse creates the plugin from that URL, and a missing or unparseable url
                // falls through to building it from the whole parameter map.
                if (map != null) {
                    String url = (String) JsonMaps.valueAtPath("url", map, true).getAs(String.class, false);
                    ChildContext childContext = context;
                    if (url != null) {
                        HttpUrl articleLink = UrlParser.parse(url);
                        if (articleLink != null) {
                            return PluginHelper.createPluginForUrl(articleLink, childContext.getAppConfig(), null);
                        }
                    }
                    plugin = PluginHelper.createPluginFromData(map, childContext.getAppConfig(), null);
                }
                return plugin;
            }
            default: {
                // Mode 1 depends on mode 0's result: it forces step.urlPlugin and wraps that
                // plugin in a PluginBridge for the TAB container, or gives null when no plugin
                // could be built.
                Plugin parser = (Plugin) step.urlPlugin.getValue();
                if (parser != null) {
                    return new PluginBridge(context, step.getParams(), parser, PluginContainer.TAB);
                }
                return null;
            }
        }
    }

    public PluginSupplier(PluginStep step, RootContext context, int mode) {
        super(0);
        this.mode = mode;
        this.step = step;
        this.context = context;
    }
}
