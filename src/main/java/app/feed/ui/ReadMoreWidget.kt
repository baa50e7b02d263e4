package app.feed.ui

import app.config.ConfigComponentFactory
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.chat.ui.ComposableContentLambda
import app.composables.ComposeContentLambda
import app.main.getComponents
import app.render.RenderContext
import app.search2.ChannelContext
import app.search2.LorvaTo
import app.search2.RootContext
import app.widget.StateHolder
import com.renmetix.androidcore.CoreActivity
import i18n.StringKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorvato.FlexLorvaTo

/**
 * The articles-list app widget (ArticlesListAppWidgetReceiver): the items of the channel chosen in
 * ArticlesListAppWidgetConfigurationActivity under the channel's title, each opening the app, and
 * a "read more" link. Its state is the widget's preferences: the channel (channelIdKey,
 * channelCategoryKey) and the error code of the last refresh (errorCodeKey, 0 for none).
 * CalendarItemRenderer, the agenda widget, lists agenda items and draws its own cells.
 */
open class ReadMoreWidget : GlanceAppWidget() {

    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(SMALL_SIZE, WIDE_SIZE))

    /** Which items the widget lists for its channel, and as which contexts. */
    open fun createStateHolder(): StateHolder = StateHolder()

    /** The key of the text of the link under the list. */
    open fun getScreen(): StringKey = StringKey.READ_MORE

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        loadAndRender(this, context, id)
    }

    /**
     * The channel's title row with the error code of the last refresh, the list of items and the
     * link that opens the channel.
     */
    @Composable
    open fun showArticles(channel: ChannelContext?, articles: List<LorvaTo>) {
        val context = LocalContext.current
        val errorCode = currentState(errorCodeKey) ?: 0
        Column(GlanceModifier.fillMaxSize().background(Color.White).padding(8.dp)) {
            AppWidgetFeedColumn(articles, channel, context, this@ReadMoreWidget, errorCode).invoke(this, currentComposer, 0)
            LazyColumn {
                items(articles.size) { index ->
                    FeedItemList(articles, this@ReadMoreWidget, context, channel).invoke(this, index, currentComposer, 0)
                }
                item {
                    ComposeContentLambda(context, this@ReadMoreWidget, channel, 7).invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /** One item: its article cell, whose row's title is the article's title (the cell's footer), opening the article when clicked. */
    @Composable
    open fun showItem(item: LorvaTo, renderContext: RenderContext) {
        val cell = object : FlexLorvaTo(item, null, null) { override fun getTitle(): String? = footer }
        ComposableContentLambda(renderContext, cell, this, 18).invoke(currentComposer, 0)
    }

    /** The image at url, loaded off the main thread, once it is there. */
    @Composable
    open fun showImage(url: String, altText: String?, modifier: GlanceModifier?) {
        val context = LocalContext.current
        var bitmap by remember(url) { mutableStateOf<Bitmap?>(null) }
        LaunchedEffect(url) {
            bitmap = withContext(Dispatchers.IO) { GlideImageFetcher(context, url, null).invoke(this, null) as Bitmap? }
        }
        bitmap?.let { Image(ImageProvider(it), altText, modifier ?: GlanceModifier.size(IMAGE_SIZE.dp)) }
    }

    companion object {
        @JvmField val channelIdKey: Preferences.Key<Long> = longPreferencesKey("channelId")
        @JvmField val channelCategoryKey: Preferences.Key<String> = stringPreferencesKey("channelCategory")
        @JvmField val errorCodeKey: Preferences.Key<Int> = intPreferencesKey("errorCode")

        /** The most items that one widget lists. */
        const val MAX_ITEMS = 20
        /** Width and height, in dp, of an item's image. */
        const val IMAGE_SIZE = 80

        private val SMALL_SIZE = DpSize(180.dp, 110.dp)
        private val WIDE_SIZE = DpSize(270.dp, 110.dp)

        /**
         * The small layout's size as the window-size local holds it: DpSize's packed value, the
         * width's float bits above the height's.
         */
        @JvmField val smallWidth: Long =
            (SMALL_SIZE.width.value.toRawBits().toLong() shl 32) or (SMALL_SIZE.height.value.toRawBits().toLong() and 0xFFFFFFFFL)

        /**
         * Opens the app on the given channel and article; either may be null. The ids ride as
         * extras "channelId" and "articleId".
         */
        @JvmStatic
        fun createArticleIntent(context: Context, channelId: Long?, articleId: Long?): Intent {
            val intent = Intent(context, CoreActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            channelId?.let { intent.putExtra("channelId", it) }
            articleId?.let { intent.putExtra("articleId", it) }
            return intent
        }

        /** The error code of the last refresh, as a small badge beside the channel's title. */
        @JvmStatic
        @Composable
        fun showRefreshError(widget: ReadMoreWidget, text: String) {
            Text(
                text,
                GlanceModifier.background(Color(0xFFB00020)).cornerRadius(8.dp).padding(horizontal = 6.dp, vertical = 2.dp),
                TextStyle(color = ColorProvider(Color.White), fontSize = 12.sp, fontWeight = FontWeight.Bold)
            )
        }

        /**
         * Reads the widget's state, loads its channel and the channel's items and shows them. An
         * update that reaches the widget's running session (a configuration's or a refresh's)
         * hands on only the state: the channel and its items are loaded again when it changed.
         */
        @JvmStatic
        suspend fun loadAndRender(widget: ReadMoreWidget, context: Context, id: GlanceId) {
            val state = widget.getAppWidgetState<Preferences>(context, id)
            val channel = Ref.ObjectRef<ChannelContext?>()
            val articles = Ref.ObjectRef<List<LorvaTo>>()
            load(widget, context, state, channel, articles)
            widget.provideContent {
                val current = currentState<Preferences>()
                val shown by produceState(state, current) {
                    if (current != value) { load(widget, context, current, channel, articles); value = current }
                }
                key(shown) { ComposableContentLambda(widget, channel, articles, 19).invoke(currentComposer, 0) }
            }
        }

        /** The channel of the widget's state and its items (none while no channel is chosen, no config is loaded or the channel is gone). */
        private suspend fun load(widget: ReadMoreWidget, context: Context, state: Preferences,
                                 channel: Ref.ObjectRef<ChannelContext?>, articles: Ref.ObjectRef<List<LorvaTo>>) {
            channel.element = null
            articles.element = emptyList()
            val channelId = state[channelIdKey]
            if (channelId != null) {
                val component = context.getComponents()
                val config = component.actionPayload.current ?: component.actionPayload.loadConfig()
                if (config != null) {
                    val root = RootContext(ConfigComponentFactory(component).createConditionalProvider(config))
                    val entity = component.database.channelDao().findById(channelId)
                    if (entity != null) {
                        val channelContext = ChannelContext(entity, root)
                        channel.element = channelContext
                        articles.element = widget.createStateHolder().loadItems(channelContext, MAX_ITEMS)
                    }
                }
            }
        }
    }
}
