package app.auth

/**
 * The stages of the local PIN screen.
 */
enum class AuthState {
    PIN_NOT_SET,
    CONFIRM_SET_PIN,
    AWAIT_PIN_INPUT,
    LOCKED_PIN_INPUT,
    AUTH_FAILED,
    AUTH_SUCCESS
}
