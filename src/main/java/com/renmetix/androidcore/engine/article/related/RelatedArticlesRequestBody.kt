package com.renmetix.androidcore.engine.article.related

/**
 * The body of a related-articles search: the article whose related articles are asked for, and
 * how many rows come back (24 like an ordinary search).
 */
data class RelatedArticlesRequestBody(
  val articleId: Long,
  val rows: Int = 24
)
