package app.search2

import app.article2.ArticleDao
import app.magazine.articlesFactory

/** The stored articles of the channel [channelId] in [category], in the channel's order, as a paged list's source. */
fun ArticleDao.articlesFor(category: String, channelId: Long) = articlesFactory(category, channelId).map { it.article }
