package app.masterdetail

import app.magazine.ArticleListViewModel
import app.search2.ChannelContext

/**
 * The article list of a channel that shows the selected article beside it (MasterDetailFragment):
 * the channel's list model, with the names the split layout's observers read it by.
 */
open class MasterDetailViewModel(context: ChannelContext, styleMap: Map<*, *>?) : ArticleListViewModel(context, styleMap) {
    /** The channel's paged articles. */
    @JvmField
    val items = refreshJob

    /**
     * The list's first article id under the name the master-detail observers hand it on by: true
     * when a new first article came with more articles (updateChannelId), so the list shows the top.
     */
    fun selectArticle(id: Long): Boolean = updateChannelId(id)
}
