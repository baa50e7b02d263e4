package com.renmetix.androidcore.engine.articleinfo.comments.json

import java.util.Date

/**
 * A comment as the article info service sends it, and as a new comment is queued for it; the
 * stored comment (database entity) is made from it.
 */
data class Comment(
    val id: Long,
    val parent_id: Long? = null,
    val uid: String? = null,
    val text: String? = null,
    val author: String,
    val cdate: Date,
    val meta: Map<String, Any?>? = null,
    val deleted: Boolean = false
)
