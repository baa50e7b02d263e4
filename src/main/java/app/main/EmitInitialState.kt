package app.main

import app.update.UpdateBlock

/**
 * [EN] Passes the shared update block to [navigator].
 * [KR] 공용 업데이트 블록을 [navigator]에 전달합니다.
 */
internal suspend inline fun MainViewModel.EmitInitialState() {
    // The UpdateBlock arguments are literals, so every call shows the same block.
    navigator.showLoading(UpdateBlock(3, 2, null))
}
