package com.renmetix.androidcore.engine.timeline

/**
 * One article collection that a timeline request asks for: the channel by id and its category.
 */
data class ArticleCollectionSpec(
    val channelId: String,
    val category: String?,
)
