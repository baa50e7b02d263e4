package app.magazine

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Any?>.collect(owner: ArticleListViewModel) {
    val source = owner.ownerState.value
    // reporterSourceCheck runs on IO, and its result is emitted afterwards.
    emit(withContext(Dispatchers.IO) { source.reporterSourceCheck() })
}
