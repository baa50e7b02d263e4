/*
 * Builds a checkbox table for one search engine filter and tracks which of its options the user
 * has picked. The constructor finds the filter named by filterKey among the engine's filters and
 * seeds the selection from the stored engineFilters for that engine and key. It fills the sections
 * with an Any row and one row per option. Each bound row then updates the selection list,
 * refreshes every row's visible state from it, and reports the result through filterCallback, with
 * null meaning no filter.
 */
package app.channels.search

import android.view.View
import app.chat.ui.SearchFilterLambda
import app.json3.JsonMaps
import app.network.ConstantState
import app.search2.SearchEngineContext
import app.settings.SettingsTable
import app.settings.TableItem
import app.settings.TableSection
import app.settings2.PreferenceOption
import app.table.items.CheckBoxItem as CheckBoxTableItem
import i18n.StringKey

class EngineFilterList(
    private val parent: SearchEngineContext,
    engineFilters: ConstantState<Map<String, Map<String, List<String>>>>,
    private val filterArgs: Map<String, Any?>?,
    private val filterCallback: SearchFilterLambda,
) : SettingsTable(null, parent.rootContext) {
    /**
     * filterKey is read from the args as a String; when it is missing, the sections are never
     * filled and binding does nothing.
     */
    private val filterKey = filterArgs?.let { JsonMaps.valueAtPath("filterKey", it, true)?.asType(String::class.java, false) }
    /**
     * Initialized only when filterKey is present, which is why onItemBound returns first when
     * filterKey is null.
     */
    private lateinit var selectedFilters: ArrayList<String>
    private var multiSelect = false

    init {
        sectionItems?.forEach { it.visibleState.set(false) }
        // The ArrayList constructor copies the stored list, so editing the selection leaves the
        // engineFilters map unchanged; with nothing stored, the selection starts empty.
        filterKey?.let { key ->
            selectedFilters = engineFilters.value?.get(parent.engine.key)?.get(key)?.let(::ArrayList) ?: arrayListOf()
            parent.engine.filters?.firstOrNull { it.key == key }?.let { newFilter ->
                val populated = arrayListOf<TableSection>()
                multiSelect = newFilter.multiSelect
                val selectedFilters = engineFilters.value?.get(parent.engine.key)?.get(key)
                // The Any row starts true only when the stored selection for this key is null or
                // empty.
                populated.add(
                    TableSection(
                        listOf(
                            CheckBoxTableItem(
                                null,
                                PreferenceOption(
                                    PREF_TAG_ANY,
                                    context.settingsManager.translate(StringKey.SEARCH_TIME_FILTER_ANY),
                                    PREF_TAG_ANY
                                ),
                                selectedFilters?.isNotEmpty() != true,
                                this
                            )
                        ),
                        null, null, null, this, 110
                    )
                )
                val options = newFilter.options.map { option ->
                    val key = option.key
                    // Options without a label show their translated key instead.
                    val name = option.label ?: context.getStrings().translate(key)
                    CheckBoxTableItem(null, PreferenceOption(key, name, key), selectedFilters?.contains(key) == true, this)
                }
                // A filter with no options gets only the Any section.
                if (options.isNotEmpty()) {
                    populated.add(TableSection(options, null, null, null, this, 110))
                }
                sectionsSource.value = populated
            }
        }
    }

    override fun onItemBound(
        item: TableItem,
        onView: View,
        isVisible: Boolean,
    ) {
        val filterKey = this.filterKey ?: return
        with(item as CheckBoxTableItem) {
            val selectedFilters = this@EngineFilterList.selectedFilters
            val option = checkBoxState
            val isAny = option.tag == PREF_TAG_ANY
            if (isAny) {
                selectedFilters.clear()
            } else {
                val tag = option.tag
                // Example: with the selection [a], binding b gives [a, b] in multi-select mode and
                // [b] otherwise; binding a again in multi-select mode removes it and leaves [b].
                if (multiSelect) {
                    if (selectedFilters.contains(tag)) {
                        selectedFilters.remove(tag)
                    } else {
                        selectedFilters.add(tag)
                    }
                } else {
                    selectedFilters.clear()
                    selectedFilters.add(tag)
                }
            }
            // Only rows whose tags are in the selection keep a true visible state; when the list
            // is empty, the Any row is restored below and the callback gets null instead of the
            // list.
            sectionItems?.forEach { row ->
                val checkBoxItem = row as CheckBoxTableItem
                checkBoxItem.visibleState.set(selectedFilters.contains(checkBoxItem.checkBoxState.tag))
            }
            if (selectedFilters.isEmpty()) {
                sectionItems?.firstOrNull { (it as CheckBoxTableItem).checkBoxState.tag == PREF_TAG_ANY }?.visibleState?.set(true)
                filterCallback(filterKey, null)
                return
            } else {
                filterCallback(filterKey, selectedFilters)
                return
            }
        }
    }

    companion object {
        private const val PREF_TAG_ANY = "any"
    }
}
