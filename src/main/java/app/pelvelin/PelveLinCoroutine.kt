package app.pelvelin

import androidx.paging.DataSource
import com.renmetix.androidcore.content.likes.PelveLinFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the likes each time the article's liked state changes while the likes screen's view lives:
 * the new state is recorded and the likes source is invalidated, so the list pages again.
 */
class PelveLinCoroutine(private val fragment: PelveLinFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.likesViewModel
        model.flag.observe(fragment.viewLifecycleOwner) { liked ->
            if (liked != model.appliedFlag) {
                model.appliedFlag = liked
                (model.profilesSource.liveData.value as DataSource<*, *>?)?.invalidate()
            }
        }
    }
}
