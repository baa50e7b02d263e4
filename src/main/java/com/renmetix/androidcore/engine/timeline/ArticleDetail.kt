package com.renmetix.androidcore.engine.timeline

import android.os.Parcelable
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.Source
import kotlinx.parcelize.Parcelize

/**
 * One article as the article contexts show it: the stored article with its source, its tag names
 * and, where known, its author's profile. It is the data of an article context's parcelable.
 */
@Parcelize
data class ArticleDetail(
    val article: Article,
    val source: Source,
    val tags: List<String>,
    val authorsProfile: Profile? = null,
) : Parcelable
