package app.search2

import com.renmetix.androidcore.engine.timeline.ArticleDetail

class AuthorMugshotDetail(info: ArticleDetail, owner: CollectionRepository): ArticleDetailContext(info, owner) {
  override fun getSecondaryLabel(): String? {
    return detail.article.valueFromMeta("authorInfo.mugshot_url")?.toString();
  }

}
