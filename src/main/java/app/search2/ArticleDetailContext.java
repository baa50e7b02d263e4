/*
 * Wraps one article detail as a social-type child context. Its title is the article author's name
 * with an "@" in front. It picks a renderer from the style resolver it is drawn in. A grid layout
 * whose layout type maps to 1 in ChannelTypeSwitchMap gets a SocialPostCell, and a box card with
 * social rows gets a BoxSocialCell. Every other case falls back to the parent's renderer.
 */
package app.search2;

import app.channel.card.ArticleBoxCard;
import app.decoration.GridLayoutBase;
import app.gallery.LayoutType;
import app.style.StyleResolver;
import app.lorvato.LorvaToType;
import lorvato.BoxSocialCell;
import lorvato.SocialPostCell;
import com.renmetix.androidcore.engine.timeline.ArticleDetail;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public class ArticleDetailContext extends LorvaTo {
    public ArticleDetailContext(ArticleDetail articleDetail, ChildContext collectionRepository) {
        super(articleDetail, collectionRepository);
        Intrinsics.checkNotNullParameter(articleDetail, "articleDetail");
        Intrinsics.checkNotNullParameter(collectionRepository, "parent");
    }

    @Override
    public final LorvaToType getCellType() {
        return LorvaToType.SOCIAL;
    }

    @Override
    public String getCachedTitle() {
        // An author name of "news" gives "@news". A null author gives a null title rather than
        // "@null".
        String authorName = this.articleDetail.getArticle().getAuthorName();
        if (authorName != null) {
            return "@".concat(authorName);
        }
        return null;
    }

    public String getSecondaryLabel() {
        return null;
    }

    @Override
    public lorvato.LorvaTo createRenderer(StyleResolver styleResolver, Map map, Function2 payload) {
        if (styleResolver instanceof GridLayoutBase) {
            LayoutType galleryMode = ((GridLayoutBase) styleResolver).getLayoutType();
            // The table holds 1 only for LayoutType ordinal 0, so only that layout gets the social
            // post cell. Every other grid layout goes to the parent's renderer.
            if (ChannelTypeSwitchMap.$SwitchMap$app$gallery$GalleryMode[galleryMode.ordinal()] == 1) {
                return new SocialPostCell(this, map);
            }
            return super.createRenderer(styleResolver, map, payload);
        }
        if (styleResolver instanceof ArticleBoxCard) {
            // An ArticleBoxCard gets social rows only when useSocialRows is set. Otherwise the
            // parent renderer is used.
            return ((ArticleBoxCard) styleResolver).useSocialRows ? new BoxSocialCell(this, map) : super.createRenderer(styleResolver, map, payload);
        }
        return super.createRenderer(styleResolver, map, payload);
    }
}
