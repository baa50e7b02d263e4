package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope: work launched here outlives the fragment or view model that
 * starts it (MagazineFragment re-inits a filtered channel's state after its view is gone).
 */
object CollectionRepository {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
