package app.search2

import com.renmetix.androidcore.engine.timeline.ArticleDetail

/** An article of an author_picture source: its secondary label is the author picture URL in the article meta (key guessed after AuthorMugshotDetail's). */
class AuthorPictureDetail(info: ArticleDetail, owner: ChildContext) : ArticleDetailContext(info, owner) {
    override fun getSecondaryLabel(): String? {
        return articleDetail.article.valueFromMeta("authorInfo.picture_url")?.toString()
    }
}
