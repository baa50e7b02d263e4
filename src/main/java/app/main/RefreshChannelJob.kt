package app.main

import android.util.Log
import com.renmetix.androidcore.engine.database.entity.Channel

/**
 * 채널 새로고침 작업 / Refresh Channel Job
 *
 * 작업 내용:
 * 1. 새로고침 상태 표시
 * 2. 채널 데이터 동기화
 * 3. 새로고침 상태 해제
 */
internal suspend inline fun MainViewModel.RefreshChannelJob(target: Channel) {
    /*
        [EN] Update the state to indicate that a refresh is in progress.
        [KR] 새로고침이 진행 중임을 나타내도록 상태를 업데이트합니다.
    */
    isRefreshing.value = true
    try {
        // Only the single target channel is synced.
        channelRepository.syncChannel(target.id, target)
    }
    catch (e: Throwable) {
        // Every Throwable, cancellation included, is logged and not rethrown. The finally still
        // clears the flag.
        Log.e("CoreAppModel", "refreshChannel", e)
    }
    finally {
        /*
            [EN] Reset the refreshing flag when the job is finished, regardless of success or failure.
            [KR] 작업이 완료되면 성공 여부에 관계없이 새로고침 플래그를 재설정합니다.
        */
        isRefreshing.value = false
    }
}
