package app.articles;

import app.channelfilter.ArticleAuthors;
import app.search2.ChannelContext;
import app.search2.LorvaTo;
import com.renmetix.androidcore.engine.timeline.ArticleDetail;

/** Turns a stored article row, with its source, tags and authors, into the article's context. */
public final class ArticleMappers {
    private ArticleMappers() {
    }

    /** The article context of a bookmarked article row, its first author as the authors profile. */
    public static LorvaTo map(ArticleAuthors row, ChannelContext context) {
        ArticleDetail detail = new ArticleDetail(row.getArticle(), row.getSource(), row.getTags(), row.getAuthorsProfile());
        return new LorvaTo(detail, context);
    }
}
