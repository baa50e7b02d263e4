package app.transaction

/**
 * The steps of a data class's generated hashCode and toString.
 */
object DataClassSupport {
    /** One hashCode step: (acc + the value's hash, 0 for null) times multiplier. */
    @JvmStatic
    fun hashStep(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    /** The last toString step: appends the value and the closing character. */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, closing: Char): String =
        builder.append(value).append(closing).toString()
}
