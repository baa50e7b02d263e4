/*
 * Declares the bindings for a screen made of an article web view, a consent switch row, a bottom
 * bar and a coordinator layout, each a final field set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmetix.androidcore.engine.article.ArticleWebView;
import androidx.databinding.DataBindingComponent;
import S1.GeneratedBindingBase;
import popup.WebViewModel;

public abstract class ArticleWebBinding2 extends GeneratedBindingBase {
    public static final int layoutType;
    public final ConstraintLayout bottomBar;
    public final CoordinatorLayout coordinator;
    public WebViewModel viewModel;
    public final ArticleWebView webView;
    public final SwitchRowBinding consentItem;

    static {
        layoutType = 0;
    }

    public ArticleWebBinding2(DataBindingComponent bindingComponent, View root, ArticleWebView webView, SwitchRowBinding consentItem, ConstraintLayout bottomBar, CoordinatorLayout coordinator) {
        super(2, root, bindingComponent);
        this.webView = webView;
        this.consentItem = consentItem;
        this.bottomBar = bottomBar;
        this.coordinator = coordinator;
    }

    /**
     * Subclasses decide how the web view model is stored and which dirty state it marks.
     */
    public abstract void setViewModel(WebViewModel viewModel);
}
