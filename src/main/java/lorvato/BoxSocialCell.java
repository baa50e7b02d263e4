package lorvato;

import Bb.l_2;

import app.bootstrap.BootstrapHelper;

import app.channel.card.ArticleBoxMetaCard;

import app.search2.ArticleDetailContext;
import app.search2.ArticleDetailContext2;

import app.sources.SourceType;

import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import java.util.Map;

public final class BoxSocialCell extends LorvaTo {
    public final int layoutRes;

    public BoxSocialCell(ArticleDetailContext context, Map style) {
        super(context, style, null);
        l_2.g(context, "context");
        this.layoutRes = R.layout.cell_nikos_box_social_row;
    }

    @Override // lorvato.LorvaTo
    public final String getAuthorName2() {
        app.search2.LorvaTo context = this.context;
        if (context instanceof ArticleDetailContext2) {
            ArticleDetailContext2 articleDetailContext2 = context instanceof ArticleDetailContext2 ? (ArticleDetailContext2) context : null;
            if (articleDetailContext2 != null) {
                return articleDetailContext2.authorName;
            }
            return null;
        }
        SourceType sourceType = BootstrapHelper.findByCode(context.articleDetail.getSource().getRawType());
        if (sourceType == SourceType.SOCIAL) {
            if (getArticle().getAuthorName() != null) {
                return '@' + getArticle().getAuthorName();
            }
            // A social article without an author yields an empty string, not null.
            return "";
        }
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
}
