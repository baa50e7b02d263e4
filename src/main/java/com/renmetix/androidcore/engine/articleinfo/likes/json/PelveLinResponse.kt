package com.renmetix.androidcore.engine.articleinfo.likes.json

/**
 * The users who liked an article, keyed by uid.
 */
data class PelveLinResponse(
    val users: Map<String, PelveLinUser> = emptyMap()
)

data class PelveLinUser(
    val firstName: String? = null,
    val lastName: String? = null,
    val image: String? = null
)
