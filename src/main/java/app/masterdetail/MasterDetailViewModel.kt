package app.masterdetail

import androidx.lifecycle.MutableLiveData
import app.magazine.ArticleListViewModel
import app.search2.ChannelContext
import livedata.update

/**
 * The article list of a channel that shows the selected article beside it (MasterDetailFragment):
 * the channel's list model with the selection.
 */
open class MasterDetailViewModel(context: ChannelContext, styleMap: Map<*, *>?) : ArticleListViewModel(context, styleMap) {
    /** The channel's paged articles. */
    @JvmField
    val items = refreshJob

    /** Id of the article shown beside the list; null until one is selected. */
    @JvmField
    val selectedArticleId = MutableLiveData<Long?>(null)

    /** Selects the article; true when this changed the selection. */
    fun selectArticle(id: Long): Boolean {
        if (selectedArticleId.value == id) return false
        selectedArticleId.update(id)
        return true
    }
}
