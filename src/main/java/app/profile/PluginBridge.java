/*
 * Holds the state behind one plugin web view and also serves as the JavaScript interface the page
 * calls back into. Without a Plugin, the constructor posts a single InlinePluginParams built from
 * the JSON map's url. With a Plugin, it feeds paramsChannel from the app state holder and from the
 * main view model's webViewUrls and webViewStates maps. The web view and chrome clients are built
 * lazily by PluginFactoryLambda, and their callbacks write back into loading, pendingUrl,
 * currentUrl and pluginParams. Blob downloads pass from getBase64FromBlobData through page script
 * to storeFileFromBase64, with progress in downloadProgress.
 */
package app.profile;

import android.provider.Settings;
import android.webkit.JavascriptInterface;

import app.article.ui.ForwardingAdapter;
import app.coroutines.CoroutinesUtils;
import app.coroutines.Dispatchers;
import app.version.VersionStringFormatter;
import app.json3.JsonMaps;
import app.main.AppComponent;
import app.network.ConstantState;
import app.network.ObservableList;
import app.search2.ChildContext;
import utils.DrawableUtils;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.plugin.Plugin;

import java.io.File;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class PluginBridge {
    public String pendingUrl;
    /**
     * Params taken from the latest webViewStates entry; while set they win over urlParams when
     * PluginUrlLambda rebuilds the URL, and they are cleared when the page moves to a URL other
     * than currentUrl.
     */
    public Map pluginParams;
    /**
     * The URL built from pluginParams; a later page URL that differs from it clears both fields.
     */
    public String currentUrl;
    public final ChildContext context;
    public final Plugin plugin;
    public final PluginContainer container;
    public final ObservableList paramsChannel;
    public final ConstantState loading;
    public final ConstantState paramsLiveData;
    public final ConstantState params;
    public final Map urlParams;
    public final ConstantState downloadProgress;
    public final ConstantState downloadProgressLiveData;
    public final Lazy pageInfo;
    public final Lazy pluginState;

    public PluginBridge(ChildContext context, Map jsonMap, Plugin plugin, PluginContainer container) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.plugin = plugin;
        this.container = container;
        this.paramsChannel = new ObservableList();
        this.loading = new ConstantState(Boolean.FALSE);
        ConstantState constantState = new ConstantState();
        // paramsLiveData and params are one ConstantState under two names, so a value posted
        // through either reaches observers of both; downloadProgress and downloadProgressLiveData
        // share one state the same way.
        this.paramsLiveData = constantState;
        this.params = constantState;
        // Default query parameters for the plugin URL, read from the pluginUrlParams path; null
        // when no JSON map is given.
        this.urlParams = jsonMap != null ? (Map) JsonMaps.valueAtPath("pluginUrlParams", jsonMap, true).get(Map.class, false) : null;
        ConstantState progressState = new ConstantState(Integer.valueOf(0));
        this.downloadProgress = progressState;
        this.downloadProgressLiveData = progressState;
        // pageInfo yields the FileChooserChromeClient (kind 0) and pluginState the
        // AppWebViewClient (kind 2); neither is built until first accessed.
        this.pageInfo = CursorColumns.lazy(new PluginFactoryLambda(this, 0));
        this.pluginState = CursorColumns.lazy(new PluginFactoryLambda(this, 2));
        Boolean refreshValue;
        boolean refreshOnFocus;
        // A missing map or missing refreshOnFocus value leaves the flag false.
        if (jsonMap != null && (refreshValue = (Boolean) JsonMaps.valueAtPath("refreshOnFocus", jsonMap, true).get(Boolean.class, true)) != null) {
            refreshOnFocus = refreshValue;
        } else {
            refreshOnFocus = false;
        }
        if (plugin == null) {
            if (jsonMap != null) {
                String string = (String) JsonMaps.valueAtPath("url", jsonMap, true).get(String.class, true);
                if (string != null) {
                    Boolean sendUdidValue = (Boolean) JsonMaps.valueAtPath("sendUdid", jsonMap, true).get(Boolean.class, true);
                    boolean sendUdid = sendUdidValue != null ? sendUdidValue.booleanValue() : false;
                    // The device's android_id is read only when sendUdid is true; otherwise udid
                    // stays null.
                    String udid = sendUdid
                            ? Settings.Secure.getString(((AppComponent) context.getRootComponent().holder.appComponent).context.getContentResolver(), "android_id")
                            : null;
                    // Mask 142 drops accessToken, useCustomUserAgent and container, so this
                    // one-off load carries only url, the device id settings and refreshOnFocus;
                    // with no url string in the map nothing is posted.
                    DrawableUtils.setValue(this.paramsChannel, new InlinePluginParams(string, null, false, null, sendUdid, udid, refreshOnFocus, 142));
                }
            }
        } else {
            // Each state change rebuilds the params through PluginUrlLambda kind 0, while
            // webViewUrls goes to PluginEventLambda kind 0 and webViewStates to kind 1; those
            // lambdas dereference plugin, which is why they are wired only in this branch.
            this.paramsChannel.addSource(((AppComponent) context.getRootComponent().holder.appComponent).stateHolder.state, new ForwardingAdapter(new PluginUrlLambda(this, refreshOnFocus), 19));
            this.paramsChannel.addSource(context.getMainViewModel().webViewUrls, new ForwardingAdapter(new PluginEventLambda(this, 0), 19));
            this.paramsChannel.addSource(context.getMainViewModel().webViewStates, new ForwardingAdapter(new PluginEventLambda(this, 1), 19));
        }
    }

    /**
     * Called by the page script's onprogress handler with the percentage loaded, from 0 to 100.
     */
    @JavascriptInterface
    public final void downloadProgressListenerInterface(int progress) {
        DrawableUtils.setValue(this.downloadProgress, progress);
    }

    /**
     * The returned javascript URL, when loaded, GETs the blob, reports progress, reads the body as
     * a data URL and passes it to storeFileFromBase64; both callbacks use the JavaScript name
     * pluginBridge, so the bridge must be registered under that name. A status other than 200
     * produces no save.
     */
    @JavascriptInterface
    public final String getBase64FromBlobData(String blobUrl, String fileName, String mimeType) {
        Intrinsics.checkNotNullParameter(blobUrl, "blobUrl");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        StringBuilder sb = new StringBuilder("javascript: var xhr = new XMLHttpRequest();xhr.open('GET', '");
        sb.append(escapeJsString(blobUrl));
        sb.append("', true);xhr.setRequestHeader('Content-type', '");
        if (mimeType == null) {
            // A null mimeType becomes application/pdf, both for the request header and for the
            // type handed to storeFileFromBase64.
            mimeType = "application/pdf";
        }
        sb.append(escapeJsString(mimeType));
        sb.append("');xhr.responseType = 'blob';xhr.onprogress = function(e) { if (e.lengthComputable) {  var percentComplete = (e.loaded / e.total) * 100;   pluginBridge.downloadProgressListenerInterface(percentComplete) }};xhr.onload = function(e) {    if (this.status == 200) {        var blob = this.response;        var reader = new FileReader();        reader.readAsDataURL(blob);        reader.onloadend = function() {            base64data = reader.result;            pluginBridge.storeFileFromBase64(base64data, '");
        sb.append(escapeJsString(fileName));
        sb.append("', '");
        return VersionStringFormatter.format(sb, escapeJsString(mimeType), "');        }    }};xhr.send();");
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJsString(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: it's becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Only the last path component of fileName is kept, so "dir/report.pdf" is saved as
     * "report.pdf".
     */
    @JavascriptInterface
    public final void storeFileFromBase64(String data, String fileName, String mimeType) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        String name = new File(fileName).getName();
        // Decoding and saving run on the IO dispatcher in a new scope, so this call returns
        // without waiting for the save.
        CoroutinesUtils.launch$default(CoroutinesUtils.CoroutineScope(Dispatchers.IO), null, new StoreFileCoroutine(data, mimeType, name, this, null), 3);
    }
}
