package app.onboarding

import app.json3.JsonMaps
import app.navigation.ActionRouter
import app.search2.LorvaTo
import app.search2.ArticleQuery

internal suspend fun ArticleStep.ArticleFetchJob(): LorvaTo? {
  val key = getParams()?.let { JsonMaps.valueAtPath("article", it, true).valueAs(String::class.java, true) }
  // With no "article" parameter, there is nothing to look up.
  return if (key == null) {
    null
  } else {
    try {
      // A non-numeric key makes toLong throw, which sends it to the configuration lookup below.
      val id = key.toLong()
      val router = ActionRouter(context.rootContext)
      // The known article is used first; its detail is fetched only when absent.
      router.findArticle(id) ?: router.loadArticle(id)
    } catch (e: Exception) {
      // The key is not a numeric id: look it up as a selector in the app configuration
      context.appConfig.articles.firstOrNull { it.id == key }?.let {
        it.config?.run { ArticleQuery(this, context).getArticleItem() }
      }
    }
  }
}
