/*
 * Loads sources on the IO dispatcher into the shared state, then, with no preset source,
 * preselects the first loaded one into the draft.
 */
package app.reporter

import androidx.compose.runtime.MutableState
import com.renmetix.androidcore.content.reporter.EditPostFragment
import com.renmetix.androidcore.engine.database.entity.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SourceSelectionJob(_source: Source?, fragment: EditPostFragment, _sources: MutableState<List<Source>>) {
    // Only the loading runs on IO; the preselection below runs back on the caller's context.
    withContext(Dispatchers.IO) {
        ReporterSourcesLoader(fragment, _sources)
    }
    val s = _source
    if (s == null) {
        // Without a preset source, the first available one is preselected.
        _sources.value.firstOrNull()?.let { fragment.viewModel.setMediaItems(listOf(it)) }
    }
}
