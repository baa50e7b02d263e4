package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cards.ArticleCard;
import cards.ArticleItem;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

/**
 * The views and variables of the article card layout: the card, its body text, toolbar, image and
 * video icon, bound to an ArticleItem (variable 1) with an ArticleCard style (variable 6).
 */
public abstract class ArticleCardBaseBinding extends S1.GeneratedBindingBase {

    public final CardView cardView;

    public final TextView bodyView;

    public final ArticleToolBarView toolbarView;

    public final ImageView imageView;

    public final ImageView mediaView;

    public ArticleItem item;

    public ArticleCard viewModel;

    protected ArticleCardBaseBinding(Object bindingComponent, View root, CardView cardView, TextView bodyView,
            ArticleToolBarView toolbarView, ImageView imageView, ImageView mediaView) {
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.bodyView = bodyView;
        this.toolbarView = toolbarView;
        this.imageView = imageView;
        this.mediaView = mediaView;
    }
}
