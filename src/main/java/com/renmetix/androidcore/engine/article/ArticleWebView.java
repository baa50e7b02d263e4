package com.renmetix.androidcore.engine.article;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.article3.AppWebViewClient;
import app.article3.JsBridge;
import app.channel.ActionDispatcher;
import app.search2.LorvaTo;

import java.lang.ref.WeakReference;

/**
 * The web view that shows an article page. It keeps the article it shows (lorvaTo), which the
 * page's media and native-action messages act on, and loads the page from the HTML it is given.
 * Its web client is the article page's AppWebViewClient: it serves the page's o4c- resources and
 * opens the links that the page follows, for the article it is told about. The page's script
 * posts its messages (open a media item, a native action) to the JsBridge under "articleBridge".
 */
public class ArticleWebView extends WebView {
    public LorvaTo lorvaTo;
    public final AppWebViewClient client;

    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.client = new AppWebViewClient(context);
        setWebViewClient(this.client);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(context, new ActionDispatcher(1, this, ArticleWebView.class, "openMedia", "openMedia(Ljava/util/Map;)V", 0, 27), new ActionDispatcher(1, this, ArticleWebView.class, "performNativeAction", "performNativeAction(Ljava/util/Map;)V", 0, 28)), "articleBridge");
    }

    public final void setArticleContext(LorvaTo article) {
        this.lorvaTo = article;
        this.client.listenerRef = new WeakReference<>(article);
    }

    /** Null HTML leaves the page as it is. */
    public final void setHtml(String html) {
        if (html != null) {
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
