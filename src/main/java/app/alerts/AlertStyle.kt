package app.alerts

/** The kind of an alert that a screen raises; the success alert confirms a finished action. */
enum class AlertStyle {
    SUCCESS,
}
