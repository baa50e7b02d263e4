/*
 * Refreshes the tag lists of a PostTagsViewModel. A sync failure is ignored; loaded tags become
 * TagItems marked as selected or not, and selected tags absent from the loaded ones fill the
 * selected list.
 */
package app.posttags

import livedata.update
import app.table.settings.TagItem
import kotlin.collections.minus as N0

class TagListLoader(private val viewModel: PostTagsViewModel) {
    suspend fun load() {
        runCatching {
            viewModel.state.syncTag()
        }
        // A null result stops the method before either list is updated.
        val hints = viewModel.state.loadTags() ?: return
        viewModel.tagItems.update(hints.map {
            TagItem(it, viewModel.selectedTags?.contains(it) == true, viewModel.context, null, if (viewModel.removable) 0 else 2)
        })
        val selectedTags = viewModel.selectedTags
        if (!selectedTags.isNullOrEmpty()) {
            viewModel.selectedItems.update(selectedTags.N0(hints).map {
                viewModel.createTagItem(it)
            })
        }
    }
}
