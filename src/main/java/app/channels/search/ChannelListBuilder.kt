/*
 * Builds the table sections for a channel filter list and emits them once to the given collector.
 * Two things are cached on SearchFilterList. The first is a single-item section for the searched
 * channel, made only when there is no query and the channel has sources. The second is the loaded
 * filter items. Later calls reuse both caches, so the result depends on the state that earlier
 * calls left behind.
 */
package app.channels.search

import app.search2.ChannelContext
import app.settings.TableSection
import app.settings2.PreferenceOption
import app.table.items.CheckBoxItem
import kotlinx.coroutines.flow.FlowCollector

class ChannelListBuilder(
    private val query: String?,
    private val viewModel: SearchFilterList
) {
    suspend fun build(collector: FlowCollector<List<TableSection>>) {
        val channelSearch = viewModel.channelSearch

        // Once sectionHolder is set, later calls skip this block and the source count query.
        if ( query.isNullOrEmpty() && channelSearch != null && viewModel.sectionHolder == null ) {
            val channel = channelSearch.channel
            val countChannelSources =
                viewModel.context.database.channelSourceDao().countChannelSources(
                    channel.id, channel.category)
            if ( countChannelSources > 0 ) {
                val string = channel.id.toString()
                val filterOption = PreferenceOption(
                    string,
                    channelSearch.label() ?: string,
                    string
                )
                // The box starts checked only when initContext holds a ChannelContext that
                // isSameContext reports as the searched channel; a null initContext leaves it
                // unchecked.
                val channelFilterItem = CheckBoxItem(
                    null, filterOption, (viewModel.initContext.value as ChannelContext?)?.isSameContext(
                        channelSearch
                    ) ?: false, viewModel )
                viewModel.sectionHolder =
                    TableSection(listOf(channelFilterItem), null, null, null, viewModel, 110)
            }
        }

        if (viewModel.displayItems == null) {
            viewModel.displayItems = viewModel.loadFilterItems()
        }

        val items: List<CheckBoxItem>? = viewModel.displayItems
        // The match is a case-insensitive prefix match on the label, for example query "ne" keeps
        // "News" but drops "Channel News".
        val filteredItems = if ( !query.isNullOrEmpty() ) {
            items?.filter { checkBoxItem ->
                checkBoxItem.checkBoxState.label.startsWith(
                    query,
                    ignoreCase = true
                )
            }
        } else {
            items
        }

        // The channel id is compared as text against each item's tag; with no loaded items this is
        // false.
        val hasChildChannel = filteredItems?.find {
            it.checkBoxState.tag == viewModel.channelSearch?.channel?.id.toString()
        } != null

        // With no query the order is header, then the searched-channel section unless the filtered
        // items already contain it, then the items; with a query only the items. Null entries are
        // dropped, so an empty list can be emitted.
        val sections = if (query.isNullOrEmpty()) {
            listOfNotNull(
                viewModel.headerSection.value,
                if (hasChildChannel) null else viewModel.sectionHolder,
                filteredItems?.let { TableSection(it, null, null, null, viewModel, 110) },
            )
        } else {
            listOfNotNull(
                filteredItems?.let { TableSection(it, null, null, null, viewModel, 110) },
            )
        }
        collector.emit( sections )
    }
}
