package app.magazine

import androidx.lifecycle.LiveDataScope
import app.article.metadata.ReporterSourceCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Any?>.collect(owner: ArticleListViewModel) {
    val source = owner.ownerState.value
    // The reporter-source check runs on IO, and its result is emitted afterwards.
    emit(withContext(Dispatchers.IO) { ReporterSourceCheck(source).hasReporterSource() })
}

/** The category's live-data block under the name the view model's map callback starts it by. */
internal class CollectCoroutine(
    private val owner: ArticleListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = scope.collect(owner)
}
