package app.main

/**
 * 로딩 상태 설정 / Set Loading State
 *
 * 잠금 동작을 `true`로 재시작합니다.
 * Restarts the app lock with `true`.
 */
internal suspend inline fun MainViewModel.SetLoadingState() {
    // Passes true, whereas HandleIntent restarts the lock with false.
    restartAppLock(true)
}
