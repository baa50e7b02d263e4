package table

import app.settings.ErrorMessageProvider
import java.util.Locale

/**
 * The rows of the account settings table (DispatchingInvoker kind 9, ordinal 7) by kind: each row
 * holds its constant as its label, like the debug screen's MessageEntity; the text shown is set on
 * the row.
 */
enum class ItemType : ErrorMessageProvider {
    LOGOUT_BUTTON;

    /** The row's key, "logout_button". */
    override fun getText(): String = name.lowercase(Locale.ROOT)
}
