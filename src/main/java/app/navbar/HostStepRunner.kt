package app.navbar

import app.search2.ChildContext

internal class HostStepRunner(private val host: ChildContext) {
    suspend fun run() {
        // switchUser always receives null here; no user is read from the host.
        host.router.switchUser(null)
    }
}
