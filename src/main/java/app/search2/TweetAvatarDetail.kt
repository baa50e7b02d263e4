package app.search2

import com.renmetix.androidcore.engine.timeline.ArticleDetail

class TweetAvatarDetail(articleDetail: ArticleDetail, owner: ChildContext): ArticleDetailContext(articleDetail, owner) {
  override fun getSecondaryLabel(): String? {
    return try {
      val url = articleDetail.article.valueFromMeta("tweet.user.profile_image_url_https") as String?
      val value = url?.replace("_normal", "")
      value
    } catch (throwable: Throwable) {
      null;
    }
  }

}
