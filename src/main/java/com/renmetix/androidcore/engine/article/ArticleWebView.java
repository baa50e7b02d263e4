package com.renmetix.androidcore.engine.article;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.search2.LorvaTo;

/**
 * The web view that shows an article page. It keeps the article it shows (lorvaTo), which the
 * page's media and native-action messages act on, and loads the page from the HTML it is given.
 */
public class ArticleWebView extends WebView {
    public LorvaTo lorvaTo;

    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setArticleContext(LorvaTo article) {
        this.lorvaTo = article;
    }

    /** Null HTML leaves the page as it is. */
    public final void setHtml(String html) {
        if (html != null) {
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
