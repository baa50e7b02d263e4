package app.search2

import com.renmetix.androidcore.engine.timeline.ArticleDetail

/** An article of an author_photo source: its secondary label is the author photo URL in the article meta (key guessed after AuthorMugshotDetail's). */
class AuthorPhotoDetail(info: ArticleDetail, owner: ChildContext) : ArticleDetailContext(info, owner) {
    override fun getSecondaryLabel(): String? {
        return articleDetail.article.valueFromMeta("authorInfo.photo_url")?.toString()
    }
}
