package app.main

import app.media3.MediaHelpers

/**
 * Each clear commits on its own, so a failure midway leaves the earlier tables already cleared.
 */
internal suspend inline fun MainViewModel.ClearDatabaseTables() {
    // [EN] Each clear runs in its own transaction.
    // [KR] 각 삭제는 별도의 트랜잭션에서 실행됩니다.
    database.sessionDao().apply {
        MediaHelpers.performTransaction(db) {
            clearAll()
        }
    }

    database.recordDao().apply {
        MediaHelpers.performTransaction(db) {
            clearAll()
        }
    }

    // recordDao runs twice: clearAll first, then clearState.
    database.recordDao().apply {
        MediaHelpers.performTransaction(db) {
            clearState()
        }
    }

    database.queueDao().apply {
        MediaHelpers.performTransaction(db) {
            clearAll()
        }
    }
}
