package lifecycle

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope as ownerScope

/** The owner's lifecycle coroutine scope (androidx's lifecycleScope), as the code names it. */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = ownerScope

fun LifecycleOwner.lifecycleScope(): LifecycleCoroutineScope = ownerScope
