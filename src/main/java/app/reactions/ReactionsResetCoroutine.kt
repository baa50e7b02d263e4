package app.reactions

import app.comments6.LatestCommentsClient
import app.comments6.LatestCommentsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LatestReactionsViewModel.resetReactions() {
    // Failures while loading are swallowed; the loading state is cleared either way
    runCatching {
        (lazyOptions.value as LatestCommentsClient).run {
            withContext(Dispatchers.IO) { LatestCommentsLoader(this@run).load() }
        }
    }
    // Set even when loading failed, so later empty syncs switch to refreshing.
    loaded = true

    mutableLoading.setValue(false)
}
