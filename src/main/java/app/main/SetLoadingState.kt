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

/** The PIN reset dialog's confirm block (DialogClickHandler kind 2): runs [SetLoadingState]. */
internal class SetLoadingState(
    private val viewModel: MainViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.SetLoadingState()
}
