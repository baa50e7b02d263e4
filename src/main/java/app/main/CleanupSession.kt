package app.main

import kotlinx.coroutines.sync.withLock

/**
 * 세션 정리 / Cleanup Session
 *
 * 로그아웃을 한 번에 하나씩만 실행합니다.
 * Runs the logout one at a time.
 */
internal suspend inline fun MainViewModel.CleanupSession() {
    /*
        [EN] Skip if a logout is already running, so logout operations are not
        [KR] 이미 로그아웃이 실행 중이면 건너뛰어, 로그아웃 작업이
        [EN] executed multiple times concurrently.
        [KR] 동시에 여러 번 실행되지 않도록 합니다.
    */
    if (logoutGuard.isLocked)
        // A logout already holding the guard makes this call return at once instead of waiting.
        return

    logoutGuard.withLock {
        try {
            // Logout failures are ignored. withLock still releases the guard.
            logout()
        }
        catch (_: Throwable) {  }
    }
}
