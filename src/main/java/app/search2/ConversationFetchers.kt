package app.search2

import androidx.lifecycle.LiveDataScope
import app.json3.valueAtPath
import app.network.g0_2
import app.profiles2.AvailabilityStatus
import com.renmetix.androidcore.engine.database.entity.Profile
import kotlin.coroutines.Continuation

/*
 * The blocks behind a conversation's picture, title and availability (ConversationActions kinds 2,
 * 4 and 6): a group's properties name its picture ("image") and title ("name"); without them the
 * conversation shows the first other member's picture and name (kinds 1 and 3 over the members).
 */

/** The conversation's picture: the properties' image, else the first other member's picture. */
class ImageUrlFetcher(
    private val detail: ConversationDetail,
    private val properties: Map<*, *>?,
    completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val image = properties?.let { valueAtPath("image", it, true).getAs(String::class.java, false) }
        if (image != null) scope.emit(image) else scope.emitSource(g0_2.l(detail.observeMembers(), ConversationActions(detail, 1)))
    }
}

/** The conversation's title: the properties' name, else the first other member's full name. */
class TitleFetcher(
    private val detail: ConversationDetail,
    private val properties: Map<*, *>?,
    completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val name = properties?.let { valueAtPath("name", it, true).getAs(String::class.java, false) }
        if (name != null) scope.emit(name) else scope.emitSource(g0_2.l(detail.observeMembers(), ConversationActions(detail, 3)))
    }
}

/** Whether the conversation's other members are available: none of them is in another state. */
class AvailabilityChecker(
    private val detail: ConversationDetail,
    private val members: List<*>,
    completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val uid = detail.getCurrentUser()?.uid
        scope.emit(members.filterIsInstance<Profile>().filter { it.uid != uid }.all { it.availabilityStatus == AvailabilityStatus.AVAILABLE })
    }
}
