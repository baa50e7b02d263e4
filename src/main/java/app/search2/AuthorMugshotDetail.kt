package app.search2

import com.renmetix.androidcore.engine.timeline.ArticleDetail

class AuthorMugshotDetail(info: ArticleDetail, owner: ChildContext): ArticleDetailContext(info, owner) {
  override fun getSecondaryLabel(): String? {
    return articleDetail.article.valueFromMeta("authorInfo.mugshot_url")?.toString();
  }

}
