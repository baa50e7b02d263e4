package app.articles;

import app.channelfilter.ArticleAuthors;
import app.search2.ChannelContext;
import app.search2.LorvaTo;
import app.shared.util.AppUtilsKt;

/** Turns a stored article row, with its source, tags and authors, into the article's context. */
public final class ArticleMappers {
    private ArticleMappers() {
    }

    /** The article context of a bookmarked article row, by its source's type (a tweet's is social). */
    public static LorvaTo map(ArticleAuthors row, ChannelContext context) {
        return AppUtilsKt.mapJsonToArticleDetail(row, context);
    }
}
