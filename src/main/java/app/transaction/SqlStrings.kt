package app.transaction

/**
 * Starts the text of an SQL statement whose argument list is appended afterwards.
 */
object SqlStrings {
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)
}
