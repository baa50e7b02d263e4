package app.profile;

import kotlin.jvm.functions.Function1;

/**
 * What AppWebViewClient tells when a page starts (its url) or answers with an HTTP error (the
 * response): a one-argument function, PluginEventLambda kinds 2 and 3 for the plugin web view.
 */
public interface ArticleDataHost extends Function1 {
    default Object onPageStarted(Object value) {
        return invoke(value);
    }
}
