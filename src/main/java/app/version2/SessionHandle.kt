package app.version2

import android.content.Context

/**
 * A handle that CoreApplication makes twice: over the application's Android context (the data
 * layer's contextProvider, which screens read the context from) and, as kind 18, over the client
 * provider for the component's active session handle. [payload] is what it was made with.
 */
class SessionHandle(@JvmField val payload: Any?, @JvmField val kind: Int) {

    constructor(context: Context) : this(context, 0)

    /** The Android context that a handle made over one holds; null for the other kinds. */
    @JvmField
    val context: Context? = payload as? Context
}
