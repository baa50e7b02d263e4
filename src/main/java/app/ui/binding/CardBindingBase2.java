package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cards.ArticleCard;
import cards.ArticleItem;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

/**
 * The views and variables of the article card with two toolbars and a divider: the card, its body
 * text, the left and right toolbars, the media image, the divider and the video icon, bound to an
 * ArticleItem (variable 1) with an ArticleCard style (variable 6). Five LiveData slots are observed.
 */
public abstract class CardBindingBase2 extends S1.GeneratedBindingBase {

    public final CardView cardView;

    public final TextView bodyView;

    public final ArticleToolBarView actionBarLeft;

    public final ArticleToolBarView actionBar;

    public final ImageView imageView;

    public final View dividerView;

    public final ImageView iconView;

    public ArticleItem item;

    public ArticleCard card;

    protected CardBindingBase2(Object bindingComponent, View root, CardView cardView, TextView bodyView,
            ArticleToolBarView actionBarLeft, ArticleToolBarView actionBar, ImageView imageView,
            View dividerView, ImageView iconView) {
        super(5, root, bindingComponent);
        this.cardView = cardView;
        this.bodyView = bodyView;
        this.actionBarLeft = actionBarLeft;
        this.actionBar = actionBar;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.iconView = iconView;
    }
}
