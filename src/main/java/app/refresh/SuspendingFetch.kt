/*
 * Exposes the source's load as a suspending call returning its result.
 */
package app.refresh

import app.fetch.FetchSource

suspend fun FetchSource.fetchSource(): Any? {
    return load()
}
