/*
 * Secondary label is the article's metadata value under the author picture URL key, cast to
 * nullable String.
 */
package app.search2

import com.renmetix.androidcore.engine.timeline.ArticleDetail

class ArticleAuthorDetail(
    detail: ArticleDetail,
    context: ChildContext
) : ArticleDetailContext(detail, context) {

    override fun getSecondaryLabel(): String? {
        return articleDetail.article.valueFromMeta("renmetixArticleProps.author.picture.url") as String?
    }

}
