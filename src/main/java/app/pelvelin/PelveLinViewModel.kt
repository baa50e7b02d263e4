package app.pelvelin

import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import app.crashlytics.internal.DispatchAdapter
import app.connectivity2.ConnectivityProvider
import app.network.g0_2
import app.search2.LorvaTo

/**
 * The likes of an article (PelveLinFragment, DestinationViewModelFactory variant 6): the profiles
 * who liked it, paged from the article-info service in this view model's scope; each becomes a
 * grid cell under [itemContext] (DispatchAdapter kind 11).
 */
class PelveLinViewModel(
    @JvmField val itemContext: LorvaTo,
    params: Map<*, *>?,
) : ViewModel() {
    @JvmField val profilesSource = ConnectivityProvider(itemContext, g0_2.j(this))

    /** The profiles' grid cells, paged (the likes screen's rows). */
    @JvmField val cells = DispatchAdapter(this, 11).let { toCell -> profilesSource.map { toCell.apply(it) }.toLiveData(20) }

    /** The article's liked state: a change reloads the likes (PelveLinCoroutine). */
    @JvmField val flag = itemContext.likedLiveData()

    /** The liked state that the shown likes were loaded with. */
    @JvmField var appliedFlag: Boolean? = flag.value
}
