package app.main

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 인텐트 처리 / Handle Intent
 *
 * 외부에서 전달된 Intent를 처리하고 앱 상태를 업데이트합니다.
 *
 * 처리 내용:
 * 1. Intent를 pendingIntent에 저장
 * 2. 대기 중인 요청 초기화
 * 3. 잠금 Job 참조 해제, 잠금 상태 표시 및 잠금 취소
 * 4. 잠금 동작 재시작
 * 5. 테이블 정리 및 콘텐츠 새로고침 후 잠금 상태 해제
 *
 * Processes the Intent passed from the outside and updates the app state.
 *
 * Processing steps:
 * 1. Store Intent in pendingIntent
 * 2. Reset pending requests
 * 3. Drop the lock job reference, show the locked state and cancel the lock
 * 4. Restart lock operations
 * 5. Clear tables and refresh content, then release the locked state
 */
internal suspend inline fun MainViewModel.HandleIntent(intent: Intent) {
    // intent를 pendingIntent에 저장
    // Store the intent in pendingIntent
    pendingIntent = intent

    // 대기 중인 요청 초기화
    // Reset pending requests
    pendingRequests.clear()

    /*
        [EN] Drop the lock job reference and switch to the locked state
        [KR] 잠금 Job 참조를 해제하고 잠금 상태로 전환
    */
    appLockJob = null
    // Locked is emitted before the lock is cancelled and restarted, so observers see the app
    // locked through the reset.
    isAppLocked.emit(true)
    cancelAppLock()

    // 잠금 동작 재시작
    // Restart lock operations
    restartAppLock(false)

    wasInBackground = true

    try {
        // Only the table clearing runs on IO. refreshContent runs back on the caller's dispatcher.
        withContext(Dispatchers.IO) { ClearDatabaseTables() }
        refreshContent()
        // Unlock comes before the token check and the cache clearing. A failure in either still
        // reaches the catch, which emits false again.
        isAppLocked.emit(false)
        if (sessionCache.getToken() != null) onTokenAvailable()
        withContext(Dispatchers.IO) { ClearCacheTables() }
    }
    catch (e: Throwable) {
        // [EN] Release the locked state if any step fails.
        // [KR] 어느 단계든 실패하면 잠금 상태를 해제합니다.
        isAppLocked.emit(false)
        throw e
    }
}
