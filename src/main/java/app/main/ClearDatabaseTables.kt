package app.main

import androidx.room.CoroutinesRoom

/**
 * Each clear commits on its own, so a failure midway leaves the earlier tables already cleared.
 */
internal suspend inline fun MainViewModel.ClearDatabaseTables() {
    // [EN] Each clear runs in its own transaction.
    // [KR] 각 삭제는 별도의 트랜잭션에서 실행됩니다.
    database.sessionDao().apply {
        CoroutinesRoom.execute(db, true) {
            clearAll()
        }
    }

    database.recordDao().apply {
        CoroutinesRoom.execute(db, true) {
            clearAll()
        }
    }

    // recordDao runs twice: clearAll first, then clearState.
    database.recordDao().apply {
        CoroutinesRoom.execute(db, true) {
            clearState()
        }
    }

    database.queueDao().apply {
        CoroutinesRoom.execute(db, true) {
            clearAll()
        }
    }
}
