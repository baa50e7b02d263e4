/*
 * A box-row LorvaTo for social articles. It changes how the author line is chosen and exposes the
 * row's texts, visibility flags and avatar under the names that ProfileItem and the row bindings
 * read.
 */
package lorvato;

import kotlin.jvm.internal.Intrinsics;

import app.bootstrap.BootstrapHelper;

import app.channel.card.ArticleBoxMetaCard;

import app.content.ProfileItem;

import app.gallery.ContentItem;

import app.search2.ArticleDetailContext;
import app.search2.ArticleDetailContext2;

import app.sources.SourceType;

import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import java.util.Map;

public final class BoxSocialCell extends LorvaTo implements ProfileItem {
    public final int layoutRes;
    /** The item whose avatar the row shows: the cell itself, a profile item over the author's picture. */
    public final ContentItem item = this;

    public BoxSocialCell(ArticleDetailContext context, Map style) {
        super(context, style, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layoutRes = R.layout.cell_nikos_box_social_row;
    }

    @Override // lorvato.LorvaTo
    public final String getAuthorName2() {
        app.search2.LorvaTo context = this.context;
        if (context instanceof ArticleDetailContext2) {
            // The instanceof test above already holds here, so the null branch below is never
            // taken.
            ArticleDetailContext2 articleDetailContext2 = context instanceof ArticleDetailContext2 ? (ArticleDetailContext2) context : null;
            if (articleDetailContext2 != null) {
                return articleDetailContext2.authorName;
            }
            return null;
        }
        // The source's raw type code picks the author format. Only SOCIAL sources get the "@"
        // form.
        SourceType sourceType = BootstrapHelper.findByCode(context.articleDetail.getSource().getRawType());
        if (sourceType == SourceType.SOCIAL) {
            if (getArticle().getAuthorName() != null) {
                // For example, an author name "desk" becomes "@desk".
                return '@' + getArticle().getAuthorName();
            }
            // An empty string, not null, is returned here, so a social post with no author does
            // not fall back to the source title.
            return "";
        }
        // Other sources use the trimmed author name, with the source title as a fallback when the
        // article has none.
        String authorName2 = super.getAuthorName2();
        return authorName2 == null ? getSourceTitle() : authorName2;
    }

    @Override
    public final StyleResolver createViewState() {
        return new ArticleBoxMetaCard(this.context, getStyle());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    /** The author's picture: the secondary label of an author-titled context, as the social post cell reads it. */
    @Override
    public final String getAvatarUrl() {
        // The avatar is null whenever the context is not an ArticleDetailContext.
        return this.context instanceof ArticleDetailContext ? ((ArticleDetailContext) this.context).getSecondaryLabel() : null;
    }

    /** The row's texts and whether each shows, paired as ContentItem's has* checks pair them. */
    public final String getContent() {
        return getTitle2();
    }

    public final boolean isContentVisible() {
        // Content visibility follows hasTitle, not the content text itself, so both flags below
        // always agree.
        return hasTitle();
    }

    public final boolean isTitleVisible() {
        return hasTitle();
    }

    public final String getMeta() {
        return getMetaText();
    }

    public final boolean isMetaVisible() {
        // The meta line is the date text, but whether it shows depends on hasSubtitle.
        return hasSubtitle();
    }
}
