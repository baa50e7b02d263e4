package A

import app.alerts.InAppAlertManager
import app.article2.ChannelSourceDao
import app.article2.StateManager
import app.outbox.OutboxCache

/**
 * A value that CoreApplication makes on first use, told apart by [kind]: 20 is the in-app alert
 * manager over the outbox that [outbox] makes, the user-profile store and the activity events.
 */
class LazyFactory(
    private val profiles: StateManager,
    private val events: ChannelSourceDao,
    private val outbox: Lazy<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> InAppAlertManager(outbox.value as OutboxCache, profiles, events)
        else -> throw IllegalArgumentException("No project file builds LazyFactory kind $kind")
    }
}
