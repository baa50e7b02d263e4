package cards;

import kotlin.jvm.functions.Function2;
import lorvato.FlexLorvaTo;
import cell.BylineItem;
import com.renmetix.tzorg.R;
import app.search2.LorvaTo;
import java.util.Map;
import app.json3.JsonMaps;
import app.style.StyleResolver;

/**
 * Article cell whose layout depends on whether it sits inside a cards carousel.
 */
public final class ArticleItem extends FlexLorvaTo {

    public final boolean carouselItem;

    public ArticleItem(LorvaTo context, Map map, kotlin.jvm.functions.Function2 callback) {
        super(context, map, callback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Boolean value;
        boolean bl;
        // A null map, a missing key or a non-boolean value all leave carouselItem false.
        if (map != null && (value = JsonMaps.valueAtPath("isCarouselItem", map, true).asBoolean()) != null) {
            bl = value;
        } else {
            bl = false;
        }
        this.carouselItem = bl;
        this.meta = context;
    }

    /** The article context that the card's toolbar acts on. */
    public final LorvaTo meta;

    /** The card's toolbar items: the byline's left side. */
    public final java.util.ArrayList getMetaAuthor() {
        return getLeftActionItems();
    }

    /** The card's toolbar items: the byline's right side. */
    public final java.util.ArrayList getMetaDate() {
        return getRightActionItems();
    }

    /** The toolbar shows when the byline has a visible item. */
    public final boolean isToolbarVisible() {
        return getHasVisibleBylineItems();
    }

    /** The card's secondary line is the article title (the footer slot), shown as hasFooter decides. */
    public final boolean isSecondaryTextVisible() {
        return hasFooter();
    }

    public final String getSecondaryText() {
        return getFooter();
    }

    /** The body line (the title2 slot) shows as hasTitle decides. */
    public final boolean isTitle2Visible() {
        return hasTitle();
    }

    @Override
    public BylineItem createBylineStyle() {
        // Builds a new ArticleCard from the current styles on every call.
        return new ArticleCard(this.context3, this.getStyles());
    }

    @Override
    public StyleResolver createViewState() {
        return new ArticleCard(this.context3, this.getStyles());
    }

    @Override
    public int getLayoutId() {
        // Carousel members use the carousel item layout; others use the standalone card layout.
        return this.carouselItem ? R.layout.cell_cards_article_item : R.layout.cell_card_article;
    }
}
