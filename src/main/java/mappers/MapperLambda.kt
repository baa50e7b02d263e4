package mappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.channelfilter.LatestCommentItem
import app.reactions.LatestReactionsViewModel
import app.reactions.syncReactions
import kotlin.jvm.internal.Lambda
import ui.comments.CommentCell

/**
 * The list mappers of the social screens, one class for several bodies; [kind] picks the body and
 * [target] is the view model it works for:
 * - 6: the latest reactions: the stored latest comments become their cells, each over its
 *   article (syncReactions), as live data that the reactions list switches to.
 * A kind that no screen builds throws.
 */
class MapperLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<LiveData<Any?>>(1), (Any?) -> LiveData<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): LiveData<Any?> = when (kind) {
        6 -> liveData<List<CommentCell>> {
            (target as LatestReactionsViewModel).syncReactions(this, value as List<LatestCommentItem>)
        } as LiveData<Any?>
        else -> throw IllegalArgumentException("MapperLambda kind $kind")
    }
}
