package app.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.decoration.ThemeConfig
import app.network.ObservableValue
import app.search2.RootContext
import app.search2.SearchEngineContext
import app.util.RoomStatementFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import i18n.StringKey
import app.search4.SearchViewModel as SearchHostViewModel

/**
 * One engine's page of the search screen (a tab of the host's pager, SearchPageSetup): the results
 * that the engine context keeps, the loading flag, the empty state's texts, and the profiles that
 * its result cells show. The style is the host's.
 */
class SearchViewModel(
    navArgs: NavDestinationVariables,
    rootContext: RootContext,
    @JvmField val searchViewModel: SearchHostViewModel,
) : ViewModel() {
    /** The engine of this page: the context that the page's destination carries. */
    @JvmField val engineContext: SearchEngineContext =
        checkNotNull(RoomStatementFactory.findContext(navArgs.context, rootContext) as? SearchEngineContext)

    @JvmField val themeConfig: ThemeConfig = searchViewModel.styleController
    @JvmField val theme: ThemeConfig = themeConfig
    @JvmField val style: ThemeConfig = themeConfig

    @JvmField val loading = MutableLiveData(false)
    @JvmField val title: LiveData<String> = MutableLiveData(engineContext.settingsManager.translateKey(StringKey.EMPTY_SEARCH_TITLE))
    @JvmField val message: LiveData<String> = MutableLiveData(engineContext.settingsManager.translateKey(StringKey.EMPTY_SEARCH_MESSAGE))

    /** The stored results of this engine as cells (SearchCollectJob), under both names the bindings read. */
    @JvmField val cells: ObservableValue<Any?> = ObservableValue<Any?>().apply {
        addSource(liveData<Any?> { SearchCollectJob(this@SearchViewModel).invoke(this) }) { value = it }
    }
    @JvmField val result: LiveData<Any?> = cells

    /** Whether the empty state shows instead of the results. */
    @JvmField val showEmptyView = ObservableValue(false)

    /** The profiles that the shown results name, synced by ProfilesLoader; cleared with the view. */
    @JvmField val selectedProfileIds: MutableSet<String> = LinkedHashSet()
    @JvmField val visibleProfiles: MutableSet<String> = LinkedHashSet()
    var profilesMainCollection: ProfileCollection? = null

    /** The host's request whose results this page last searched for (SearchStateJob). */
    @JvmField var searchedRequest: com.renmetix.androidcore.engine.search.json.SearchRequestBody? = null
}
