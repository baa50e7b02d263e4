/*
 * Sets up a tab or popup screen that shows either a plugin or a plain web page, choosing between
 * them from the argument map when it is built. The constructor resolves the plugin, derives the
 * page type and the entry URL reported to analytics, builds a bridge for that plugin and display
 * mode, attaches the bridge to the lazily created web view, and tells the host how to present
 * itself. Getters hand those fixed results to the screen. When the model is cleared, any pending
 * capture file left by the file chooser is deleted.
 */
package app.plugin.web;

import Ba.UncheckedMoshi;

import app.search2.ChildContext;

import android.net.Uri;

import com.renmetix.androidcore.engine.plugin.Plugin;
import com.squareup.moshi.internal.Util;

import kotlin.LazyKt;

import java.util.Map;

import okhttp3.HttpUrl;

import app.media4.TrackedLiveData;
import app.media4.BaseAnalyticsViewModel;

import kotlin.Lazy;

import app.analytics.PageViewEventData;
import app.analytics.ContentType;
import app.analytics.PageInfo;

import app.profile.FileChooserChromeClient;
import app.profile.PluginBridge;
import app.profile.PluginContainer;

import app.navbar.IconButton;

import app.plugin.PluginHelper;

import app.network.g0_2;

import app.style.IconSource;

import app.json3.JsonCodec;
import app.json3.JsonMaps;

import app.conversation2.SwitchLambda;

import app.dispatch.DispatchLambda;

import app.style.StyleResolver;

import app.tabs.TabTypeParser;

import tablayout.LayoutType;

import urls.UrlParser;

import i18n.StringKey;

public final class PluginTabController extends BaseAnalyticsViewModel {
    public final ChildContext route;
    /**
     * May be null; every lookup below checks for that first and then treats each value as absent.
     */
    public final Map arguments;
    public final StyleResolver infoProvider;
    /** The navigations that the page asks for, which the screen performs. */
    public final app.network.LiveDataSource<androidx.navigation.NavDirections> navUpdateEvent;
    /**
     * Created on first use, which is the getWebView call inside the constructor, so the web view
     * exists as soon as construction finishes.
     */
    public final Lazy webViewHolder;
    public final String errorTitle;
    public final String errorMessage;
    public final Lazy channelIcon;
    public final PageInfo contentType;
    public final PageViewEventData entryPoint;
    public final PluginBridge webController;
    public final IconButton refreshAction;

    public PluginTabController(ChildContext route, Map arguments, StyleResolver infoProvider) {
        super(route);
        this.route = route;
        this.arguments = arguments;
        this.infoProvider = infoProvider;
        g0_2.l(route.getHost().active, BooleanUnwrapper.INSTANCE);
        navUpdateEvent = new TrackedLiveData();
        webViewHolder = LazyKt.lazy(new SwitchLambda(this, 18));
        errorTitle = route.getStrings().get(StringKey.EMPTY_ERROR_TITLE);
        errorMessage = route.getStrings().get(StringKey.EMPTY_ERROR_MESSAGE);
        channelIcon = LazyKt.lazy(EmptyChannelIconProvider.INSTANCE);
        PluginContainer noDisplayMode = null;
        String tabTypeName;
        LayoutType tabType;
        // The tab type is only known when the arguments hold a "tabType" string; otherwise it
        // stays null, which never equals URL.
        if (arguments != null && (tabTypeName = (String) JsonMaps.lookup("tabType", arguments, true).valueAs(String.class, false)) != null) {
            tabType = TabTypeParser.parse(tabTypeName);
        } else {
            tabType = null;
        }
        // A serialized plugin in the arguments wins; otherwise, or when it cannot be read, it is resolved from the route.
        Plugin plugin;
        // A URL tab type skips plugin resolution, so the page is treated as web even if the
        // arguments also carry plugin JSON.
        if (tabType == LayoutType.URL || arguments == null) {
            plugin = null;
        } else {
            String pluginJson = (String) JsonMaps.lookup("plugin", arguments, true).valueAs(String.class, false);
            if (pluginJson != null) {
                plugin = null;
                try {
                    UncheckedMoshi json = JsonCodec.get();
                    // A parse failure of any kind is swallowed and leaves plugin null, which sends
                    // control to the route-based fallback below.
                    plugin = (Plugin) json.adapter(Plugin.class, Util.NO_ANNOTATIONS, null).parse(pluginJson);
                } catch (Throwable ignored) {}
                if (plugin == null) {
                    plugin = PluginHelper.resolve(this.arguments, this.route.getPluginSource(), null);
                }
            } else {
                plugin = PluginHelper.resolve(this.arguments, this.route.getPluginSource(), null);
            }
        }
        // Both the page type here and the event type below follow whether a plugin ended up
        // non-null.
        contentType = plugin != null ? PageInfo.PLUGIN : PageInfo.WEB;
        PageViewEventData pageData;
        if (plugin != null) {
            Map args = this.arguments;
            String url;
            HttpUrl link;
            // The plugin's own entry point is used when there is no "entryPointUrl" string or when
            // UrlParser.parse yields null for it, so a malformed value falls back instead of being
            // reported.
            if (args == null || (url = (String) JsonMaps.lookup("entryPointUrl", args, true).valueAs(String.class, true)) == null
                    || (link = UrlParser.parse(url)) == null) {
                link = plugin.entryPoint;
            }
            String entryUrl = link.toString();
            ContentType pageType = ContentType.PLUGIN;
            pageData = new PageViewEventData(pageType, entryUrl);
        } else {
            ContentType pageType = ContentType.WEB;
            Map args = this.arguments;
            String url;
            if (args == null || (url = (String) JsonMaps.lookup("url", args, true).valueAs(String.class, true)) == null) {
                // A web page with no "url" argument is reported with an empty URL rather than
                // null.
                url = "";
            }
            pageData = new PageViewEventData(pageType, url);
        }
        entryPoint = pageData;
        // A plugin in a popup route gets POPUP and any other plugin gets TAB; a plain web page
        // gets no display mode at all.
        PluginContainer displayMode = plugin != null ? this.route.isPopup ? PluginContainer.POPUP : PluginContainer.TAB : noDisplayMode;
        webController = new PluginBridge(this.route, this.arguments, plugin, displayMode);
        // This forces the lazy holder, so the bridge is attached before the host is told how to
        // show the screen.
        PluginWebContainer container = getWebView();
        container.view.setWebController(webController);
        ChildContext currentRoute = this.route;
        // This uses the same popup flag that chose the display mode, so the host's presentation
        // and the bridge's mode match.
        if (currentRoute.isPopup) {
            currentRoute.getHost().showAsPopup();
        } else {
            currentRoute.getHost().showAsTab();
        }
        IconSource icon = IconSource.REFRESH;
        DispatchLambda onRefresh = new DispatchLambda(this, 3);
        // The button is tagged "refresh", and tapping it runs onRefresh, which keeps a reference
        // to this model.
        this.refreshAction = new IconButton(icon, null, "refresh", null, null, onRefresh, 106);
    }

    @Override
    protected final void onCleared() {
        // The bridge's page info is expected to hold the file chooser client; its capture URI is
        // only set while a capture is still pending.
        FileChooserChromeClient chromeClient = (FileChooserChromeClient) webController.pageInfo.getValue();
        Uri pendingUri = chromeClient.captureUri;
        if (pendingUri != null) {
            try {
                chromeClient.context.getContentResolver().delete(pendingUri, null, null);
                // The URI is cleared whether the delete succeeds or throws, so a failed delete is
                // not tried again.
                chromeClient.captureUri = null;
            } catch (Throwable e) {
                chromeClient.captureUri = null;
            }
        }
    }

    @Override
    public final PageViewEventData getContent() {
        // The value was fixed during construction and does not change afterwards.
        return entryPoint;
    }

    @Override
    public final PageInfo getPageInfo() {
        return contentType;
    }

    /** The page state that the screen's navbar shows, under the name the plugin screen attaches its bar to. */
    public final androidx.lifecycle.MutableLiveData getChannel() {
        return pageState;
    }

    /** The route, under the name the refresh sync reads the tab's repository from. */
    public final ChildContext getTabContext() {
        return route;
    }

    /** A navigation that the page asks for while its screen is started (the navigation holder's listener). */
    public final void onFragmentNavigationToFragment(androidx.navigation.NavDirections directions) {
        navUpdateEvent.setValue(directions);
    }

    public final PluginWebContainer getWebView() {
        return (PluginWebContainer) webViewHolder.getValue();
    }
}
