/*
 * Subscribes a producer to connectivity status. A SubscriptionListener wrapping the producer joins
 * the owner's network monitor under the monitor's lock and receives the current status at once.
 * The task then suspends until the producer's channel closes.
 */
package app.messenger.subscribe

import app.connectivity.ConnectivityConstants
import app.forms.InsertCallback
import app.shared.util.awaitChannelClose
import app.work.WorkManagerHelper
import kotlinx.coroutines.channels.ProducerScope

class SubscriptionTask(
  private val owner: SearchEngine2,
  private val value: ProducerScope<Boolean>
) {
  suspend operator fun invoke() {
    val listener = SubscriptionListener(owner, value)
    val networkMonitor = owner.networkMonitor
    synchronized(networkMonitor.lock) {
      if (networkMonitor.listeners.add(listener)) {
        // Only the first listener reads the status and registers the monitor; later ones reuse the
        // cached currentStatus.
        if (networkMonitor.listeners.size == 1) {
          networkMonitor.currentStatus = networkMonitor.readStatus()
          val workManager = WorkManagerHelper.getInstance()
          val tag = ConnectivityConstants.TAG
          val status = networkMonitor.currentStatus
          status.toString()
          networkMonitor.register()
        }
        listener.onStatusChanged(networkMonitor.currentStatus)
      }
    }
    val insertCallback = InsertCallback(owner, 13, listener)
    awaitChannelClose(value, insertCallback)
  }
}
