package app.sync2

import Md.o_2

/**
 * Built per call against the current server base URL by ConfigApplier.
 */
interface ConfigApi {
    @o_2("conf")
    suspend fun fetchConfig(): String
}
