package app.profile;

import kotlin.jvm.functions.Function0;

/**
 * What AppWebViewClient tells when a page fails to load (an error or an SSL problem): a plain
 * no-argument function, PluginFactoryLambda kind 1 for the plugin web view.
 */
public interface PageErrorListener extends Function0 {
}
