package app.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle as repeatOnLifecycleIn

/** Runs [block] each time [this] is started, cancelling it when stopped (androidx's STARTED form). */
suspend fun LifecycleOwner.repeatOnLifecycle(block: suspend (CoroutineScope) -> Unit) =
    repeatOnLifecycleIn(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)

/** [repeatOnLifecycle] under the shrunk name that the profile setup jobs call. */
suspend fun LifecycleOwner.r(block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycleIn(Lifecycle.State.STARTED, block)
