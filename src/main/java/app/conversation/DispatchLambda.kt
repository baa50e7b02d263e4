package app.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.channelfilter.ArticleBase
import app.channelfilter.ConversationMessage
import app.conversation3.ConversationItem
import app.conversation3.MessagePreviewJob
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment
import com.renmetix.androidcore.engine.database.entity.Profile
import channel.ChannelThumbGrid
import channel.channelCellImageCoroutine
import kotlin.jvm.internal.Lambda

/**
 * The one-argument functions of the messenger's screens, one class for several bodies; [kind]
 * picks the body and [target] is what it works on:
 * - 6: whether the selected profiles (a list) hold the target profile, matched by uid;
 * - 8: the new group's name field: the typed text becomes the view model's group name;
 * - 14: the image of a channel's thumb cell, from the channel's latest articles;
 * - 15: the image of an event channel's card, from the channel's cover article (or null);
 * - 20: a comment row's replies button text, its "%d" filled with the reply count (CommentLazyValue);
 * - 27: the preview line of a conversation row, built from its latest message.
 * A kind that no screen builds throws.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> {
            val uid = (target as Profile).uid
            (value as List<*>?).orEmpty().any { (it as Profile).uid == uid }
        }
        8 -> {
            @Suppress("UNCHECKED_CAST")
            ((target as NewGroupConversationPropertiesFragment).viewModel.groupName as MutableLiveData<Any?>).value = value
            Unit
        }
        // The image of a channel's thumb cell, from the channel's latest articles.
        14 -> liveData<String?> {
            @Suppress("UNCHECKED_CAST")
            (target as ChannelThumbGrid).channelCellImageCoroutine(value as List<ArticleBase>, this)
        }
        15 -> (value as ArticleBase?)?.article?.mediaItemForCell?.url
        20 -> (target as app.comments2.CommentCell).getStrings().translateKey(i18n.StringKey.COMMENTS_REPLIES_BUTTON)
            .replaceFirst("%d", value.toString())
        27 -> liveData<Any?> { MessagePreviewJob(value as ConversationMessage?, target as ConversationItem).run(this) }
        else -> throw IllegalArgumentException("DispatchLambda kind $kind")
    }
}
