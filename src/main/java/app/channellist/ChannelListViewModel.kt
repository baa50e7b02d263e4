/*
 * Holds a channel list screen's state: the loaded items, whether reorder mode is on, and the top
 * bar derived from that mode. Loading starts in init on the IO dispatcher and fills channels; the
 * reorder button toggles reorderEnabledState, which sortedItems maps to a bar with the save button
 * instead. Saving writes each channel back with its list index as user_sort and reloads, and
 * hasUserSortOrder is derived from channels.
 */
package app.channellist

import android.view.View
import app.gallery.ContentItem
import app.json3.JsonMaps
import app.media4.BaseAnalyticsViewModel
import app.media4.TrackedLiveData
import app.navbar.IconButton
import app.navbar.NavigationBarConfig
import app.network.ConstantState
import app.network.ObservableValue
import androidx.lifecycle.viewModelScope
import app.network.FlowBuildersKt
import utils.DrawableUtils.setValue
import app.search2.ChannelContext
import app.search2.ChannelRepository
import app.search2.ChildContext
import app.style.IconSource
import app.style.StyleKey
import app.wizard.TopBarPage
import channel.ChannelListItem
import com.renmetix.androidcore.engine.database.entity.Channel
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelListViewModel(val childContext: ChildContext, @JvmField val styleMap: Map<String, Any?>?) :
    BaseAnalyticsViewModel(childContext) {


    /**
     * The page state is the top bar config, so the screen sees it change each time reorder mode
     * flips.
     */
    override fun getPageStateLive(): ObservableValue<*> {
        return sortedItems
    }

    private val listConfig =
        SelectionEditableProvider(childContext, styleMap?.let { JsonMaps.valueAtPath("style", it, true).castTo<Map<String, Any?>>(true) })

    val orderEnabled: Boolean by lazy(EditModeFlagProvider(this, 2) as () -> Boolean);

    private val reorderInitiallyEnabled: Boolean by lazy(EditModeFlagProvider(this, 1) as () -> Boolean)

    private val editButtonsEnabled: Boolean by lazy(EditModeFlagProvider(this, 0) as () -> Boolean)

    /** childContext under the name the reset-order click reads it by. */
    @JvmField val context: ChildContext = childContext

    @JvmField val channelBinder = TrackedLiveData()

    private val channelsState = ConstantState<List<ContentItem>?>()

    @JvmField val channels: ConstantState<List<ContentItem>?> = channelsState

    /**
     * Loads the list items through the style's filter query (from the root context when ordering
     * is enabled), otherwise from the children of the current channel.
     */
    suspend fun loadChannelItems() {
        val name = listConfig.getStringProperty(StyleKey.FILTER)
        val spec = if (name == null) null else childContext.appConfig.findSelector(name)
        val config = spec?.config
        val context =
            if (orderEnabled) childContext.rootContext else childContext;
        // With ordering enabled but no filter config, the repository gets an empty map; every item
        // shares reorderEnabled, and a view it reports goes to channelBinder.
        val items = if (config != null || orderEnabled) {

            val repo = ChannelRepository(config ?: mapOf(), context)
            repo.loadChannels().map {
                ChannelListItem(it, reorderEnabled) { o ->
                    setValue(channelBinder, o as View)
                }
            }
        } else {
            // When the context is not a ChannelContext there is nothing to list, and channels
            // keeps its previous value.
            val child = childContext as? ChannelContext ?: return
            withContext(Dispatchers.IO) { child.database.channelDao().getChannelsByParent(child.channel.id, child.channel.category) }.map {
                ChannelListItem(
                    ChannelContext(it, childContext),
                    reorderEnabled
                ) { o -> setValue(channelBinder, o as View) }
            }
        }
        setValue(channelsState, items)
    }


    /**
     * The initial value comes from reorderInitiallyEnabled; the reorder button, handleSave and the
     * reset-order confirm (through showConfirmation) all write this one state.
     */
    private val reorderEnabledState = ConstantState(reorderInitiallyEnabled)

    val reorderEnabled: ConstantState<Boolean> get() = reorderEnabledState

    /** The reorder mode, under the name the reset-order dialog's confirm ends it by before the reset is saved (as a save ends it). */
    @JvmField val showConfirmation: ConstantState<Boolean> = reorderEnabledState


    /**
     * Both buttons exist only when editButtonsEnabled is true; otherwise the bar's button list
     * holds a null entry.
     */
    private val reorderButton =
        if (editButtonsEnabled) IconButton(IconSource.REORDER, null,
            "sort", null, null, { setValue(reorderEnabledState, reorderEnabledState.value != true) }, 42) else null
    private val saveButton =
        if (editButtonsEnabled) IconButton(IconSource.SAVE, null, "save", null, null, { handleSave() }, 42) else null

    /**
     * True once any channel has a user_sort above zero, false when none does, null while channels
     * is null.
     */
    val hasUserSortOrder = FlowBuildersKt.map(channels, UserSortCheck)

    private fun handleSave() {
        fun saveChanges(items: List<ContentItem>) {
            val value = items.map { (it.context as ChannelContext).channel }
            // Reorder mode ends on the calling thread before the write starts, so the bar switches
            // back to the reorder button at once.
            setValue(reorderEnabledState, false)
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                // Example: items A, B, C in their current order are stored with user_sort 0, 1 and
                // 2, then the list is reloaded from the same source.
                childContext.database.channelDao().insertAll(
                    value.mapIndexed { index, channel ->
                        Channel.toChannel(
                            channel.toChannelJson()
                                .copy(user_sort = index),
                            channel.root, channel.category,
                            null
                        )
                    }
                )
                loadChannelItems()
            }
        }
        channelsState.value?.let(::saveChanges)
    }

    val resetTitle = childContext.settingsManager.translateKey(StringKey.CHANNEL_RESET_ORDER_TITLE)

    private val title =
        styleMap?.let { JsonMaps.valueAtPath("title", it, true).castTo<String>(true) } ?: if (orderEnabled) childContext.settingsManager.translateKey(
            StringKey.CHANNEL_ORDER_TITLE
        ) else childContext.tag;

    private val toolbarConfig = TopBarPage.buildConfig(
        listConfig,
        title, false, null, false, 28
    )

    /**
     * Reorder on gives a bar with only the save button; off gives one with only the reorder
     * button.
     */
    val sortedItems = FlowBuildersKt.map(reorderEnabled) {
        val item = if (it == true) NavigationBarConfig.copy(toolbarConfig, null, null,
            listOf(saveButton), false, 67
        ) else NavigationBarConfig.copy(toolbarConfig, null, null, listOf(reorderButton), false, 67)
        item
    }

    init {
        // Loads once at creation; later loads follow each save or reset.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            loadChannelItems()
        }
    }
}
