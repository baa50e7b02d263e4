/*
 * Makes the view model's article LiveData the source this live-data block emits from.
 */
package app.magazine

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Any?>.emitPagedArticles(owner: ArticleListViewModel) {
    @Suppress("UNCHECKED_CAST")
    emitSource(owner.loadArticles() as androidx.lifecycle.LiveData<Any?>)
}
