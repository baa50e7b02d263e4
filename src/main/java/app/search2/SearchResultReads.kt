package app.search2

import app.article2.ArticleDao

/** The stored articles of the channel [channelId] in [category], in the channel's order. */
suspend fun ArticleDao.articlesFor(category: String, channelId: Long) = getChannelArticles(channelId, category)
