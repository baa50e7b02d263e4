package request

import app.component.ComponentHolder
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend jobs that the code builds as `ReportPostLambda(target, id, body, null, kind)` and runs
 * in a coroutine scope. Kind 2 posts the reporter article [body] again for the article [id] that the
 * server already holds, through the reporter API of the ComponentHolder in [target] (its
 * postReportDelayed), and returns the server's answer.
 */
class ReportPostLambda(
    private val target: Any?,
    private val id: Long,
    private val body: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> ComponentHolder.getRepositoryFor(target as ComponentHolder).postReport(id, body as ReporterPostRequestBody)
        else -> throw IllegalStateException("ReportPostLambda kind $kind is not written")
    }
}
