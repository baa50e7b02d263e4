package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

/**
 * LatestCollector - 최신 우선 컬렉터 / Latest-Priority Collector
 *
 * 새 작업이 시작되면 이전 작업의 Job을 취소하고 끝날 때까지 기다린 뒤 새 블록을 실행합니다.
 * Starting a new run cancels the previous run's job and waits for it before running the new block.
 */
internal class LatestCollector<T, R>(
    private val factory: (CoroutineScope) -> T,
    private val ref:   AtomicReference<JobEntry<T>?>,
    private val block: suspend (T) -> R
) {

    /**
     * 값 소비 (최신 우선) / Consume value with latest-priority
     *
     * 프로세스:
     * Process:
     * 1. 현재 Job과 scope로 만든 값을 묶음
     * 1. Pair the current job with a value created from the scope
     * 2. AtomicReference를 통해 원자적으로 교체
     * 2. Atomically swap via AtomicReference
     * 3. 기존 Job이 있으면 취소하고 종료를 기다림
     * 3. Cancel the old job if it exists and wait for it
     * 4. 블록 실행
     * 4. Run the block
     * 5. 완료 시 참조 정리
     * 5. Clean up reference on completion
     */
    suspend fun invoke(scope: CoroutineScope): R {
        // [EN] Pair the running job with a value built from the scope
        // [KR] 실행 중인 Job과 scope로 만든 값을 묶습니다
        val newEntry = JobEntry(scope.coroutineContext.job, factory(scope))

        // [EN] Atomically swap the new entry with the old one
        // [KR] getAndSet 연산의 원자성 활용
        val oldEntry = ref.getAndSet(newEntry)

        // [EN] Cancel the old job and wait until it has finished
        // [KR] 이전 Job을 취소하고 종료될 때까지 기다립니다
        if (oldEntry != null) oldEntry.job.cancelAndJoin()

        // If a newer run cancels this one, the finally still runs. compareAndSet leaves a newer
        // entry in place so the next caller can still cancel it.
        try {
            // The block starts only after the previous job has been cancelled and joined, so it
            // does not overlap the run it replaced.
            return block(newEntry.value)
        } finally {
            // [EN] Remove only if the reference is still our entry.
            // [KR] 참조가 여전히 현재 항목일 때만 제거
            ref.compareAndSet(newEntry, null)
        }
    }
}
