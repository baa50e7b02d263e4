package com.renmetix.androidcore.engine.reporter.json

/**
 * The article that a reporter posts: its text, author, the mentioned profiles, its media items as
 * JSON maps and the links of the items it was made from.
 */
public data class ReporterPostArticle(
  public val title: String?,
  public val content: String?,
  public val mentions: List<Any?>? = null,
  public val authorName: String,
  public val media: List<Any?>,
  public val links: List<String> = emptyList(),
)
