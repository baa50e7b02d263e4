package app.ui

/**
 * The look of the login screen, built by LoginFragment from the login style of the configuration:
 * the overlay and shadow colours of the background gradient, the login button's colour (null keeps
 * the button's own) and the title and text fonts (Typefaces), loaded on first use.
 */
class LoginStyle {
    @JvmField var overlayColor = 0
    @JvmField var shadowColor = 0
    @JvmField var buttonColor: Int? = null
    @JvmField var titleFont: Lazy<*>? = null
    @JvmField var textFont: Lazy<*>? = null
}
