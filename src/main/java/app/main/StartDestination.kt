package app.main

/**
 * Where the app opens: login while nobody is logged in, the content screen otherwise.
 */
enum class LoginState {
    WAITING_FOR_LOGIN,
    WAITING_FOR_CONFIGURATION,
    READY
}

/** The same states under the name CoreActivity and the initial navigation pick the start screen by. */
typealias StartDestination = LoginState
