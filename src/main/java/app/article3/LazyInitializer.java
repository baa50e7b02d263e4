package app.article3;

import app.search2.LorvaTo;
import kotlin.jvm.functions.Function0;

/**
 * The lazy values of AppWebViewClient: kind 0 is the colour palette of the page, the style of the
 * article that the client serves (null while no article is set).
 */
public final class LazyInitializer implements Function0<Object> {
    private final AppWebViewClient client;
    private final int kind;

    public LazyInitializer(AppWebViewClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("No lazy value of kind " + kind);
        }
        LorvaTo article = client.listenerRef != null ? client.listenerRef.get() : null;
        return article != null ? new ArticleWebStyle(article, null) : null;
    }
}
