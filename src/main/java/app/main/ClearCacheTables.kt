package app.main

import app.media3.MediaHelpers

/**
 * The cache table is cleared before the cache entry table, each in its own transaction.
 */
internal suspend inline fun MainViewModel.ClearCacheTables() {
    database.cacheDao().apply {
        MediaHelpers.performTransaction(db) {
            clearAll()
        }
    }

    database.cacheEntryDao().apply {
        MediaHelpers.performTransaction(db) {
            clearAll()
        }
    }
}
