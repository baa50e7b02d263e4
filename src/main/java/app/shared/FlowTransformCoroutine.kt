/*
 * Hands this catalog source and the deleter to CatalogRepository.process.
 */
package app.shared

import app.catalog.CatalogRepository

suspend fun CatalogSource.flowTransform(transform: ChannelDeleter) {
    // Never returns normally.
    CatalogRepository.process(this, transform)
}
