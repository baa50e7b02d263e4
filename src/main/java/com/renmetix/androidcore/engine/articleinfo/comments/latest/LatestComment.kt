package com.renmetix.androidcore.engine.articleinfo.comments.latest

import java.util.Date

/**
 * A recent comment as the recentcomments service sends it: the article it was written on, the
 * sources that article comes from, and its author's profile id (profileName, which
 * LatestCommentsLoader syncs the profile by and stores as the row's uid). The loader stores it as
 * the LatestComment database entity once the article is stored locally.
 */
data class LatestComment(
    val id: Long,
    val articleId: Long,
    val sourceIds: List<Long>,
    val profileName: String?,
    val text: String?,
    val avatar: String,
    val date: Date
)
