package app.posttags

import app.media4.BaseAnalyticsViewModel
import app.grid.GridStyle
import app.json3.JsonMaps
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.search2.ChildContext
import app.search2.TagStore
import app.style.IconSource
import app.style.StyleResolver
import app.table.settings.TagItem
import app.network.MutableObservableValue

/**
 * The post's tag editor (EditPostTagsFragment, DestinationViewModelFactory variant 20; the add
 * button is ClickHandler case 4): the post's tags, given in the params' "tags", shown first and
 * removable; the store's tag hints second; a typed tag that isn't in the list yet is added by the
 * add icon, which is enabled while the input isn't blank.
 */
class PostTagsViewModel(
    @JvmField val context: ChildContext,
    private val params: Map<*, *>?,
) : BaseAnalyticsViewModel(context) {
    private fun param(path: String): Any? =
        params?.let { JsonMaps.valueAtPath(path, it as Map<out Any?, Any?>, true).valueAs(Any::class.java, true) }

    @JvmField val style: StyleResolver = GridStyle(context, param("style") as Map<*, *>?)
    @JvmField val gridStyle: GridStyle = style as GridStyle
    @JvmField val state: TagStore = TagStore(context)
    @JvmField val icon: IconSource = IconSource.PLUS
    @JvmField val iconDescription: String? = param("addTitle") as String?
    @JvmField val headerTitle = MediatorLiveData(param("title") as String?)
    @JvmField val firstTitle = MediatorLiveData(param("tagsTitle") as String?)
    @JvmField val secondTitle = MediatorLiveData(param("hintsTitle") as String?)

    /** The tags that the post has when the editor opens. */
    @JvmField val selectedTags: List<String>? = (param("tags") as List<*>?)?.map { it.toString() }

    /** The hints are not removed but chosen: a tap selects or deselects one. */
    @JvmField val removable = false

    /** The post's tags, as items; the add button appends to it. */
    @JvmField val selectedItems = MutableLiveData<List<TagItem>>(emptyList())
    @JvmField val tags: MutableLiveData<List<TagItem>> = selectedItems
    @JvmField val firstCells: LiveData<List<TagItem>> = selectedItems

    /** The store's tag hints, as items. */
    @JvmField val tagItems = MutableLiveData<List<TagItem>>(emptyList())
    @JvmField val secondCells: LiveData<List<TagItem>> = tagItems

    /** The text typed in the input; [inputCleared] tells the input to empty itself. */
    @JvmField var tagInput: CharSequence? = null
    @JvmField val inputCleared = MutableObservableValue(false)
    @JvmField val iconEnabled = MutableObservableValue(false)
    @JvmField val addEnabled: LiveData<Boolean> = iconEnabled

    /** Keeps the typed tag for the add button, which is enabled while the text isn't blank. */
    @Suppress("UNUSED_PARAMETER")
    fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        tagInput = text
        iconEnabled.value = !text.isNullOrBlank()
    }

    /** The tags that the post is to have: the post's own and the hints that are selected. */
    fun chosenTags(): List<String> =
        (selectedItems.value.orEmpty() + tagItems.value.orEmpty()).filter { it.expandedState.value == true }.map { it.name }

    /** A post's tag as a removable item. */
    fun createTagItem(tag: String) = TagItem(tag, true, context, null, 0)

    fun createTag(tag: String) = createTagItem(tag)
}
