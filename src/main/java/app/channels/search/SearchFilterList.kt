/*
 * Presents the channels that a search can be limited to as a table of checkbox rows, with a text
 * box that narrows them. loadFilterItems loads and sorts the channel contexts off the main thread,
 * keeps them for later lookup, and turns each one into a row labelled with its parent channel.
 * Text typed into selectedFilters is switch-mapped into section data built by ChannelListBuilder.
 * Binding a row makes it the only row with a true visible state and passes the matching channel
 * context, or null, to the selection listener.
 */
package app.channels.search

import android.view.View
import app.network.ConstantState
import app.network.ObservableValue
import app.article.metadata.SearchContent
import app.search2.ChannelContext
import app.search2.ChildContext
import app.search4.SearchViewModelHandler
import app.settings.SettingsTable
import app.settings.TableItem
import app.settings.TableSection
import app.sorting.SortComparator
import app.settings2.PreferenceOption
import com.renmetix.androidcore.engine.database.entity.Channel
import app.table.items.CheckBoxItem as CheckBoxTableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

class SearchFilterList(
    searchContext: ChildContext,
    val searchConfig: SearchContent,
    @JvmField val initContext: ConstantState<ChannelContext?>,
    private val selectionListener: SearchViewModelHandler,
) : SettingsTable(null, searchContext.rootContext) {
    /**
     * Null when the search config uses the root context or the search context is not a channel; in
     * that case the current channel is not among the contexts a row can select.
     */
    val channelSearch: ChannelContext? =
        if (!searchConfig.usesRootContext() && searchContext is ChannelContext) searchContext else null
    /**
     * Stays empty until loadFilterItems runs, so bindings before then can only resolve
     * channelSearch.
     */
    private var filterEntries: List<ChannelContext> = emptyList()
    var displayItems: List<CheckBoxTableItem>? = null
    private val checkState by lazy { ConstantState<String?>(null) }
    var channelList: List<Channel>? = null
    var sectionHolder: TableSection? = null
    /** The text typed into the filter's search box; the filter text listener (BookmarkTextCallback) sets it. */
    @JvmField val selectedFilters = ConstantState<String?>(null)
    /** The "any channel" section above the filter rows. */
    val headerSection = lazy { SearchFiltersProvider(this, 0).invoke() as TableSection }
    /** The filter's search box listener, which the table binding hands to the search view. */
    @JvmField val queryListener = lazy { SearchFiltersProvider(this, 1).invoke() }

    private val lazyDetailItems by lazy {
        ConstantState(emptyList<TableSection>())
    }

    /** The sections for one filter text, as ChannelListBuilder builds them. */
    private fun getAllDetailItems(query: String?) =
        flow { ChannelListBuilder(query, this@SearchFilterList).build(this) }.asLiveData()

    private val lazyAdapter by lazy {
        // Each new filter text replaces the previous source with a fresh flow, so only sections
        // built for the latest text reach the table.
        selectedFilters.switchMap { query -> getAllDetailItems(query) }
    }

    init {
        sectionItems?.forEach { it.visibleState.set(false) }
    }

    override fun getSectionLiveData(): LiveData<*> = lazyAdapter

    override fun onItemBound(
        item: TableItem,
        onView: View,
        isVisible: Boolean,
    ) {
        super.onItemBound(item, onView, false)
        item as CheckBoxTableItem
        val option = item.checkBoxState
        this.sectionItems?.forEach { row ->
            (row as CheckBoxTableItem).let { checkBoxItem ->
                checkBoxItem.checkBoxState.let { state ->
                    checkBoxItem.visibleState.set(state.tag == option.tag)
                }
            }
        }
        this.displayItems?.forEach { displayItem ->
            displayItem.visibleState.set(displayItem.checkBoxState.tag == option.tag)
        }
        // A tag that matches no channel id leads to a null selection being passed on.
        val allContexts = listOfNotNull(channelSearch) + filterEntries
        val selectedContext = allContexts.firstOrNull { option.tag == it.channel.id.toString() }
        selectionListener.invoke(selectedContext)
    }

    suspend fun loadFilterItems(): List<CheckBoxTableItem> {
        val entries = withContext(Dispatchers.IO) { ChannelLoader(this@SearchFilterList).load() }
        // The list is sorted before it is stored, so the rows and filterEntries keep the same
        // order.
        val comp = entries.sortedWith(SortComparator(15))
        filterEntries = comp
        val links = context.database.channelChannelDao().queryChannelChannels()
        return comp.map { entry ->
            // Parent channel of this entry, found through the channel links
            val parent = links.firstOrNull { entry.let { node -> node.channel.id == it.childId && node.channel.category == it.childChannelCategory } }
                ?.let { link ->
                    channelList?.firstOrNull { it.id == link.parentId && it.category == link.parentChannelCategory }
                }
            val id = entry.channel.id.toString()
            // Example: an entry shown as News whose linked parent is World gets the label "News <
            // World"; without a display name, the channel id is used. The row starts true only
            // when the entry is the same context as initContext, and a null initContext leaves
            // every row false.
            CheckBoxTableItem(
                null,
                PreferenceOption(
                    id,
                    listOfNotNull(
                        entry.displayName() ?: entry.channel.id.toString(),
                        parent?.let { con -> " < ${con.let { ChannelContext(it, context).displayName() ?: con.id.toString() }}" },
                    ).joinToString(separator = ""),
                    id,
                ),
                initContext.value?.isSameContext(entry) ?: false,
                this,
            )
        }
    }
}
