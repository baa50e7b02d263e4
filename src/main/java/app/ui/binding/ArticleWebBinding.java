/*
 * Declares the abstract binding for the article web screen. It keeps final references to the web
 * view, an included SwitchRowBinding, the header and footer, the toolbar, the scroll container,
 * the content frame and the swipe-refresh layout. Setting the view model is left to a subclass.
 * The constructor only stores the views it is given and hands the root, the component and an int
 * to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.articledetail.ArticleDetailViewModel;
import com.renmetix.androidcore.android.CustomSwipeRefreshLayout;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class ArticleWebBinding extends S1.GeneratedBindingBase {

    public final ArticleWebView webView;

    public final SwitchRowBinding webHandler;

    public final ConstraintLayout articleHeader;

    public final CoordinatorLayout scrollContainer;

    public final ArticleToolBarView toolBar;

    public final FrameLayout contentFrame;

    public final ConstraintLayout footer;

    public final CustomSwipeRefreshLayout refresher;

    /**
     * Left non-final, unlike the views; setViewModel is abstract, so the concrete subclass decides
     * how the model is stored and bound.
     */
    public ArticleDetailViewModel viewModel;

    public ArticleWebBinding(final androidx.databinding.DataBindingComponent component, final View root, final ArticleWebView webView, final SwitchRowBinding webHandler, final ConstraintLayout articleHeader, final CoordinatorLayout scrollContainer, final ArticleToolBarView toolBar, final FrameLayout contentFrame, final ConstraintLayout footer, final CustomSwipeRefreshLayout refresher) {
        super(8, root, component);
        this.webView = webView;
        this.webHandler = webHandler;
        this.articleHeader = articleHeader;
        this.scrollContainer = scrollContainer;
        this.toolBar = toolBar;
        this.contentFrame = contentFrame;
        this.footer = footer;
        this.refresher = refresher;
    }

    public abstract void setViewModel(final ArticleDetailViewModel viewModel);

    public static final int LAYOUT_INDEX;
    static {
        LAYOUT_INDEX = 0;
    }

}
