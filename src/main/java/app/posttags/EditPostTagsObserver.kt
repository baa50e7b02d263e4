package app.posttags

import app.ui.binding.GridScreenBinding2
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The tag editor's work while its fragment lives, once the view model is bound to [binding]:
 * the tag hints and the post's tags are loaded into the view model, which the binding shows.
 */
fun observeEditPostTags(fragment: EditPostTagsFragment, binding: GridScreenBinding2): suspend CoroutineScope.() -> Unit = {
    TagListLoader(fragment.viewModel).load()
}
