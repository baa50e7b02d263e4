/*
 * Connects a WebView's page events to the app. Page starts and HTTP errors go to injected
 * listeners. Network and SSL failures go to a shared error callback. A crashed renderer makes the
 * app show a dialog. Link clicks are either handed to background coroutine jobs or left for the
 * WebView to load itself. The only state it keeps is the last resource URL and the most recent
 * generated webview id.
 */
package app.profile;

import kotlin.text.StringsKt;


import app.alerts.AlertParams;
import app.alerts.AlertParamsFactory;
import app.channel.AppConfig;
import app.config.AppUtils;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import urls.UrlParser;
import app.version2.DialogHelper;
import i18n.StringKey;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Base64;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.UUID;

import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AppWebViewClient extends WebViewClient {
    /**
     * Supplies the current config used for the renderer-crash dialog and the dialog helper that
     * shows it.
     */
    public final AppComponent appComponent;
    /**
     * May be null, so onPageStarted checks it before calling.
     */
    public final ArticleDataHost pageStartListener;
    /**
     * Called without a null check in both error callbacks, so it must be non-null.
     */
    public final PageErrorListener errorListener;
    public final ArticleDataHost httpErrorListener;
    /**
     * A fresh random UUID is stored here each time an app-scheme link is intercepted, overwriting
     * the previous one.
     */
    public String webViewId;
    /**
     * Updated for every subresource the page loads, so it holds the most recent one.
     */
    public String lastResourceUrl;

    public AppWebViewClient(AppComponent appComponent, ArticleDataHost pageStartListener, PageErrorListener errorListener, ArticleDataHost httpErrorListener) {
        this.appComponent = appComponent;
        this.pageStartListener = pageStartListener;
        this.errorListener = errorListener;
        this.httpErrorListener = httpErrorListener;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        this.lastResourceUrl = url;
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        ArticleDataHost articleDataHost = this.pageStartListener;
        if (articleDataHost != null) {
            articleDataHost.onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // When the error is null this becomes "null - null"; for error code -2 with description
        // "x" it is "-2 - x".
        String errorText = (webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null) + " - " + (webResourceError != null ? webResourceError.getDescription() : null);
        // Only main-frame failures, or calls with no request, replace the page; a failed
        // subresource leaves the page visible.
        if (webView != null && (webResourceRequest == null || webResourceRequest.isForMainFrame())) {
            byte[] bytes = new StringBuilder().append("<html><body>Error ").append(errorText).append(" </body></html>").toString().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The body is Base64-encoded because loadData is told the data is "base64" rather than
            // raw markup.
            webView.loadData(Base64.encodeToString(bytes, 1), "text/html", "base64");
        }
        if (webResourceError != null) {
            // Fires for any non-null error, including subresource failures that did not replace
            // the page.
            this.errorListener.invoke();
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (webResourceResponse != null) {
            webResourceResponse.getStatusCode();
            this.httpErrorListener.onPageStarted(webResourceResponse);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        if (sslErrorHandler != null) {
            // Cancelling makes the WebView abort the load instead of proceeding past the
            // certificate problem.
            sslErrorHandler.cancel();
        }
        this.errorListener.invoke();
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        AppConfig config = (AppConfig) this.appComponent.actionPayload.current;
        if (config != null) {
            // No dialog is shown when there is no current config.
            DialogHelper.showDialog(this.appComponent.dialogHelper, AlertParamsFactory.create(AlertParams.factory, config.getThemeConfig(), StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE), null);
        }
        // Returning true tells Android the app handled the renderer loss, so the process is not
        // killed.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String scheme = webResourceRequest.getUrl().getScheme();
        // Links in the app's own scheme carry their target in the "url" query parameter.
        if (scheme != null) {
            String serverName = (String) ArraysKt.firstOrNull(AppHelpersKt.serverNames);
            // The match is case-sensitive and asks whether the first server name contains the
            // scheme. With server name "abc.host" and scheme "abc" the link is intercepted; with
            // an empty server list it never is.
            if (serverName != null && StringsKt.contains(serverName, scheme, false)) {
                String queryParameter = webResourceRequest.getUrl().getQueryParameter("url");
                if (queryParameter != null) {
                    HttpUrl link = UrlParser.parse(queryParameter);
                    if (link != null) {
                        this.webViewId = UUID.randomUUID().toString();
                        HttpUrl.Builder builder = link.newBuilder();
                        builder.addQueryParameter("webview_id", this.webViewId);
                        HttpUrl taggedLink = builder.build();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentRefreshJob(this, taggedLink, null));
                        // Returning true stops the WebView from navigating. The job runs on the IO
                        // dispatcher in its own new scope.
                        return true;
                    }
                }
            }
        }
        // Reached when the scheme does not match, or the "url" parameter is missing or
        // unparseable, so the full request URL is used instead.
        String url = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        HttpUrl requestLink = UrlParser.parse(url);
        if (requestLink == null || !AppUtils.isTrustedHost(requestLink)) {
            // Returning false lets the WebView load unparseable or untrusted links itself.
            return false;
        }
        // Links on trusted hosts never load in the WebView directly; the retry job gets the parsed
        // link on the IO dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentRetryJob(this, requestLink, null));
        return true;
    }
}
