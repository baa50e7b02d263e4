package app.channelfeed

import app.magazine.ArticleListViewModel
import app.search2.ChannelContext

/**
 * The article feed of a channel (DestinationViewModelFactory variant 8): the channel's article
 * list model under the name that destination builds.
 */
class ChannelFeedViewModel(context: ChannelContext, styleMap: Map<*, *>?) : ArticleListViewModel(context, styleMap)
