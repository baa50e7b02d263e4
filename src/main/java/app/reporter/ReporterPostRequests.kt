package app.reporter

import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.json3.JsonCodec
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.workers.ReporterWorker

/**
 * The upload of a reporter post: a ReporterWorker run that reads the post as REQUEST_BODY JSON and
 * the id of the article it edits as ARTICLE_ID (none for a new post), tagged POST_ARTICLE so that
 * the posts still waiting are found again.
 */
fun buildReporterPostRequest(body: ReporterPostRequestBody, articleId: String?): OneTimeWorkRequest =
    OneTimeWorkRequestBuilder<ReporterWorker>()
        .setInputData(
            workDataOf(
                "REQUEST_BODY" to JsonCodec.get().adapter(ReporterPostRequestBody::class.java).toJson(body),
                "ARTICLE_ID" to articleId
            )
        )
        .addTag("POST_ARTICLE")
        .build()
