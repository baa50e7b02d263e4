/*
 * Loads the view model's selectable sources and publishes them into the compose state that the
 * form reads.
 */
package app.reporter

import androidx.compose.runtime.MutableState
import com.renmetix.androidcore.content.reporter.EditPostFragment
import com.renmetix.androidcore.engine.database.entity.Source

internal suspend fun ReporterSourcesLoader(fragment: EditPostFragment, _sources: MutableState<List<Source>>) {
    val sources = fragment.viewModel.loadSources()
    _sources.value = sources
}
