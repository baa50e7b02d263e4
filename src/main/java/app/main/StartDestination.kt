package app.main

/**
 * Where the app opens: login while nobody is logged in, the content screen otherwise.
 */
enum class StartDestination {
    WAITING_FOR_LOGIN,
    WAITING_FOR_CONFIGURATION,
    READY
}
