/*
 * Asks the host's router to switch user with a null argument, either through run or when invoked
 * as a suspend block on a CoroutineScope.
 */
package app.navbar

import app.search2.ChildContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class HostStepRunner(private val host: ChildContext) : suspend (CoroutineScope) -> Unit {
    /** The block as MenuActionHandler kind 3 launches it. */
    constructor(host: ChildContext, completion: Continuation<*>?) : this(host)

    /**
     * The scope is ignored; invoking only delegates to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        host.router.switchUser(null)
    }
}
