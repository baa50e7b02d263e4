/*
 * Wraps an article detail as a context whose title is the author's display name and whose
 * secondary label is the author's picture, both resolved once in the constructor. The name falls
 * back from the author profile's full name to the article's stored author name, and then to a
 * localized unknown-user string. Rendering uses a reporter post cell only when the resolver is a
 * grid in the columns layout, and otherwise defers to the parent's renderer.
 */
package app.search2;

import app.decoration.GridLayoutBase;
import app.gallery.LayoutType;
import app.style.StyleResolver;
import lorvato.ReporterPostCell;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.timeline.ArticleDetail;
import kotlin.jvm.functions.Function2;
import i18n.StringKey;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ArticleDetailContext2 extends ArticleDetailContext {
    public final String authorPicture;
    public final String authorName;

    public ArticleDetailContext2(ArticleDetail articleDetail, ChildContext childContext) {
        super(articleDetail, childContext);
        Intrinsics.checkNotNullParameter(articleDetail, "articleDetail");
        Intrinsics.checkNotNullParameter(childContext, "parent");
        Profile authorsProfile = articleDetail.getAuthorsProfile();
        // Null when the article has no author profile; getSecondaryLabel hands this value on
        // unchanged.
        this.authorPicture = authorsProfile != null ? authorsProfile.getPicture() : null;
        Profile authorsProfile2 = articleDetail.getAuthorsProfile();
        String fullName = authorsProfile2 != null ? authorsProfile2.getFullName() : null;
        if (fullName == null) {
            String authorName = articleDetail.getArticle().getAuthorName();
            fullName = authorName != null ? authorName : null;
            if (fullName == null) {
                // Last fallback, used when neither the profile nor the article names an author, so
                // an article with no author data still shows the localized unknown-user text.
                fullName = getSettingsManager().getString(StringKey.UNKNOWN_USER);
            }
        }
        this.authorName = fullName;
    }

    @Override
    public final String getCachedTitle() {
        return this.authorName;
    }

    @Override
    public final String getSecondaryLabel() {
        return this.authorPicture;
    }

    @Override
    public final lorvato.LorvaTo createRenderer(StyleResolver styleResolver, Map themeStyles, Function2 decorationState) {
        lorvato.LorvaTo renderer;
        if (styleResolver instanceof GridLayoutBase) {
            LayoutType layout = ((GridLayoutBase) styleResolver).getLayoutType();
            // WhenMappings maps only the columns layout to case 1; every other layout ordinal
            // reads 0 there and takes the default branch.
            switch (WhenMappings.$EnumSwitchMapping$0[layout.ordinal()]) {
                case 1:
                    renderer = new ReporterPostCell(this, themeStyles);
                    break;
                default:
                    renderer = super.createRenderer(styleResolver, themeStyles, decorationState);
                    break;
            }
        } else {
            renderer = super.createRenderer(styleResolver, themeStyles, decorationState);
        }
        return renderer;
    }
}
