package com.renmetix.androidcore.engine.reporter.json

/**
 * A reporter post: the article, the sources it is posted to and its tags.
 */
public data class ReporterPostRequestBody(
  public val article: ReporterPostArticle,
  public val sourceIds: List<Long>,
  public val tags: List<String>?,
)
