package app.alerts

import i18n.StringKey
import i18n.Translator

/** Builds the app's alerts from translation keys. */
object AlertFactory {
    /**
     * An alert with the translated [title] and [message] and only an OK button (as
     * AlertParams.fromKeys). Every [style] shows the same dialog: AlertParams has no style of its own.
     */
    @JvmStatic
    fun create(style: AlertStyle, translator: Translator, title: StringKey, message: StringKey): AlertParams =
        AlertParams.fromKeys(translator, title, message)
}
