package app.state

import java.util.concurrent.atomic.AtomicBoolean

/** A state that is marked ready once it has been built. */
data class ReadyState(val ready: AtomicBoolean = AtomicBoolean(false))
