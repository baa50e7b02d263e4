package app.magazine

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Any?>.emitPagedArticles(owner: ArticleListViewModel) {
    // emitSource replaces any source this scope emitted before.
    emitSource(owner.loadArticles())
}
