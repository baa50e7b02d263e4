package cards

import app.channelfilter.ArticleAuthors
import app.shared.util.mapJsonToArticleDetail
import lorvato.LorvaTo

/**
 * One card of a cards carousel: the article's cell, rendered in the carousel's own style
 * ([CarouselItem.createViewState]) under the item's context. The carousel adapter binds these cells.
 */
fun CarouselCard(item: CarouselItem, style: CarouselCard, article: ArticleAuthors): LorvaTo =
    mapJsonToArticleDetail(article, item.context).createRenderer(style, null, null)
