package app.lambda

import android.view.View
import app.search2.AgendaDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A click on a composed card, by kind. Kind 12 is an agenda event card (EventCardView): the event
 * opens through the router in the card's remembered scope, as an agenda row opens it.
 */
class ViewClickLambda(
    private val scope: CoroutineScope,
    private val target: Any?,
    private val view: View,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> {
                val event = target as AgendaDetail
                scope.launch { event.createRouter().handleContent(event, view, true) }
            }
            else -> throw IllegalStateException("No click for kind $kind")
        }
    }
}
