package profile2

import android.view.View
import app.search2.ChildContext
import app.search2.ConversationDetail
import app.search2.ProfileCollectionContext2
import com.renmetix.androidcore.engine.context.ProfileContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileCollectionContext2.conversationLoaderCoroutine(
    root: ChildContext,
    template: View
) {
    val repo =
        rootContext.messages
    // Throws ClassCastException unless root is a ProfileContext; a null draft ends the load
    // without binding.
    val conv =
        repo.findOrCreateDraft((root as ProfileContext).profile) ?: return
    val detail = ConversationDetail(conv, this@ProfileCollectionContext2)
    // Binding touches the view, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        detail.bindTo(template)
    }
}
