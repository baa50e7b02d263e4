/*
 * Switches to the IO dispatcher, then makes the view model's article LiveData this block's source.
 */
package app.magazine

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Any?>.observe(owner: ArticleListViewModel) {
    withContext(Dispatchers.IO) { this@observe.emitPagedArticles(owner) }
}
