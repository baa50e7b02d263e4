/*
 * Reports whether any listed channel carries a saved user order, giving null for a null list.
 */
package app.channellist

import app.gallery.ContentItem
import app.search2.ChannelContext

internal object UserSortCheck : (List<ContentItem>?) -> Boolean? {
    override fun invoke(p1: List<ContentItem>?): Boolean? {
        return p1?.any { (it.context as ChannelContext).channel.user_sort > 0 }
    }


}
