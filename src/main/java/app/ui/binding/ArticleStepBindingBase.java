package app.ui.binding;

import android.view.View;

import app.onboarding.ArticleStep;
import com.renmetix.androidcore.engine.article.ArticleWebView;

/**
 * Base of the wizard article step's binding (wizard_article_step): the article's web view, the
 * included consent row and the step bound (variable 5). Four observed fields: the consent row,
 * and the step's opinion, state and visibility.
 */
public abstract class ArticleStepBindingBase extends S1.GeneratedBindingBase {
    public final ArticleWebView webView;
    public final SwitchRowBinding consentBinding;
    public ArticleStep step;

    protected ArticleStepBindingBase(Object bindingComponent, View root, ArticleWebView webView,
            SwitchRowBinding consentBinding) {
        super(4, root, bindingComponent);
        this.webView = webView;
        this.consentBinding = consentBinding;
    }
}
