package app.article.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.article2.TimelineSyncRepository
import app.decoration.MagazineGridLayout
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.main.getComponents
import app.search2.ChannelContext
import app.ui.binding.PagedRowsBinding
import app.util.RoomStatementFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import com.renmetix.androidcore.engine.database.entity.Channel
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the bookmarks screen once its view exists: the view model for the destination's bookmarks
 * channel, built as the channel screens build theirs (the layout from the "style" parameter, a
 * timeline repository over the channel context), bound to the layout; then BookmarksSetupCoroutine
 * sets up its bar and observers.
 */
class ViewModelLoader(
    private val fragment: BookmarksFragment,
    private val binding: PagedRowsBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws IllegalStateException when the arguments or the fragment's context are missing.
        val conf = checkNotNull(fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
        val rootContext = checkNotNull(fragment.context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() })
        // The root context loads while suspended, so the fragment may have been removed meanwhile.
        if (!fragment.isAdded) {
            return
        }
        // The bars' bookmarks buttons open the screen from the screen they are on: the bookmarks are
        // the bookmarks channel's (channel 1 of the category bookmarks_channel), under that screen.
        val context = RoomStatementFactory.findContext(conf.context, rootContext) ?: rootContext
        val channelContext = (context as? ChannelContext)?.takeIf { it.channel.category == BOOKMARKS_CHANNEL }
            ?: ChannelContext(Channel(1, BOOKMARKS_CHANNEL, BOOKMARKS_CHANNEL, null, null, false, 0, 0, null, null, null), context)
        val params = conf.params?.let { JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(it) as Map<String, Any?> }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BookmarksViewModel(
                channelContext,
                MagazineGridLayout(channelContext, params?.let { JsonMaps.valueAtPath("style", it, true).cast(Map::class.java, true) as Map<*, *>? }),
                TimelineSyncRepository(channelContext.database, channelContext.channelStore, channelContext.eventBus, channelContext.appConfig),
            ) as T
        }
        fragment.viewModel = ViewModelProvider(fragment, factory)[BookmarksViewModel::class.java]
        binding.setViewModel(fragment.viewModel)
        @Suppress("UNCHECKED_CAST")
        (BookmarksSetupCoroutine(fragment, binding, rootContext, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}

private const val BOOKMARKS_CHANNEL = "bookmarks_channel"
