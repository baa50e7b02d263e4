/*
 * Loads a selected comment notification's article off the main thread, then opens it on the main
 * dispatcher. Nothing happens when the article row is missing.
 */
package app.comments4

import app.search2.ChildContext
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun commentLoadCoroutine(item: CommentItem, context: ChildContext, view: View) {
    val db = context.database
    val article = item.loadArticle(db)
    if (article != null) {
        withContext(Dispatchers.Main) {
            commentAttachCoroutine(article, context, view, item)
        }
    }
}
