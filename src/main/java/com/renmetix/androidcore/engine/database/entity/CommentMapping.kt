package com.renmetix.androidcore.engine.database.entity

import app.config.AppUtils
import app.shared.util.MapConverter
import com.renmetix.androidcore.engine.articleinfo.comments.json.Comment as CommentJson

/**
 * The stored comment made from a served (or newly written) comment of one article in one channel;
 * [pending] marks a comment written here that no sync has confirmed yet. The meta map is stored
 * as JSON, and the checksum covers the fields that an edit elsewhere changes, so a sync replaces
 * a stored comment whose checksum differs.
 */
fun Comment.Companion.toComment(
    json: CommentJson, articleId: Long, channelId: Long, channelCategory: String, pending: Boolean
): Comment {
    val meta = json.meta?.let { MapConverter.toJson(it) }
    val checksum = AppUtils.md5Hex(listOf(json.parent_id, json.text, json.uid, json.author, json.deleted, meta).toString())
    return Comment(
        articleId, channelId, channelCategory, json.id, json.parent_id, json.cdate, json.text, json.uid,
        json.author, json.deleted, meta, checksum, pending
    )
}
