package app.bootstrap

import app.sources.SourceType

/**
 * Finds a SourceType by its stored code.
 */
object BootstrapHelper {
    @JvmStatic
    fun findByCode(code: String?): SourceType? = SourceType.entries.firstOrNull { it.code == code }
}
