package com.renmetix.androidcore.engine.articleinfo.comments.json

/**
 * Body of the articleinfo.mpl request: the query ({"ids": [...], "types": [...]}) as a JSON string.
 */
data class ArticleInfoCommentsRequestBody(
    val json: String
)
