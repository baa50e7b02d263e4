/*
 * Empties both cache tables in turn, each clear running inside its own Room transaction.
 */
package app.main

import androidx.room.CoroutinesRoom

internal suspend inline fun MainViewModel.ClearCacheTables() {
    database.cacheDao().apply {
        CoroutinesRoom.execute(db, true) {
            clearAll()
        }
    }

    // If this second clear fails, the first table stays cleared because its transaction already
    // committed.
    database.cacheEntryDao().apply {
        CoroutinesRoom.execute(db, true) {
            clearAll()
        }
    }
}
