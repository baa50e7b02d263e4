package app.reporter

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.CancellationSignal
import app.media4.MediaUtilsKt
import app.plugin.PluginHelper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.article.media.GalleryItem
import app.article.metadata.UploadConfig
import app.feed.MentionSearcher
import app.mention.Mention as MentionRange
import app.mentions.MetaEntity as MentionMeta
import app.json3.JsonCodec
import app.json3.JsonValue
import androidx.compose.runtime.MutableState
import app.media4.BaseAnalyticsViewModel
import app.network.FlowBuildersKt
import app.channel.ActionDispatcher
import app.navbar.NavBarStyle
import app.search2.LorvaTo
import app.search2.ChannelContext
import app.search2.ChildContext
import app.wizard.TopBarPage
import drafts.DraftTracker
import i18n.StringKey
import com.renmetix.androidcore.content.mentions.mentionable.UserRuidMentionMetaEntity
import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import app.lambda3.SwitchLambda
import app.article2.SourceQueryTask
import app.transaction.SqlQuery
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.MutableObservableValue

class ReporterEditViewModel : BaseAnalyticsViewModel, DraftTracker {
    @JvmField val host: ChildContext
    val mentionResolver: TopBarPage
    @JvmField val mentionsLoader: NavBarStyle
    val sourceFilter: UploadConfig
    val limit: Int
    @JvmField val title: String
    val editTarget: LorvaTo?
    val article: Article?
    @JvmField val state: MentionSearcher
    val mentions: LiveData<Boolean>
    val uiState: LiveData<*>
    @JvmField val tags: LiveData<TextFieldValue>
    override val localDraft: ReporterLocalDraft
    @JvmField val draftLiveData: MutableLiveData<ReporterLocalDraft>
    @JvmField val draft: MutableLiveData<ReporterLocalDraft>
    /** draftLiveData under the name the media-delete action reads the shown media by. */
    @JvmField val mediaDraftLiveData: MutableLiveData<ReporterLocalDraft>
    /** localDraft under the name the media-delete action falls back to. */
    @JvmField val initialDraft: ReporterLocalDraft
    val draftFlow: LiveData<*>
    val savedState: SavedStateHandle

    constructor(host: ChildContext, arguments: Map<String, Any?>, savedState: SavedStateHandle) : super(host) {
        this.host = host
        this.savedState = savedState
        mentionResolver = TopBarPage(host, arguments, 4)
        mentionsLoader = NavBarStyle(host)
        sourceFilter = UploadConfig(host)
        limit = sourceFilter.maxImages
        // Editing an existing article and creating a new one use different title strings.
        title = if (host is LorvaTo) {
            host.settingsManager.translateKey(StringKey.SOCIAL_WALL_EDIT_ARTICLE_TITLE)
        } else host.settingsManager.translateKey(StringKey.SOCIAL_WALL_CREATE_ARTICLE_TITLE)
        editTarget = host as? LorvaTo
        // Only an LorvaTo host supplies an article, otherwise article is null.
        val current = editTarget?.articleDetail?.article
        article = current
        val searcher = MentionSearcher(host, FlowBuildersKt.viewModelScope(this))
        val articleText = article?.descr
        if (current != null && articleText != null) {
            // Stored mention metadata is rebuilt into ranges over the description, and entries of
            // other types are skipped.
            val mentionMetas = JsonValue(current.valueFromMeta("mentions")).asListOf(MentionMeta::class.java)
            val sourceMentions = ArrayList<MentionRange>()
            for (item in mentionMetas) {
                val entity = item as? UserRuidMentionMetaEntity ?: continue
                val indices = entity.indices
                // Mentions whose stored range no longer fits the text are skipped.
                val substring = runCatching<MentionRange> {
                    // The indices give the start and end of the substring, e.g. [4, 9] on "Hi,
                    // @Anna!" yields "@Anna".
                    MentionRange(articleText.substring(indices.first(), indices[1]), entity)
                }.getOrNull()
                if (substring != null) {
                    sourceMentions.add(substring)
                }
            }
            searcher.mentions = sourceMentions.toMutableList()
            // The rebuilt text goes to both the field and its observable state so they start
            // equal.
            val text = TextFieldValue(searcher.buildAnnotatedText(articleText))
            searcher.inputText = text
            searcher.inputTextState.value = text
        }

        state = searcher
        mentions = state.isSearching
        uiState = state.settings as LiveData<*>
        tags = state.readonlyInputText
        // Draft restoration must follow the assignment of state, because createLocalDraft reads
        // its input text and mentions.
        val value = savedState.get<String>("localDraftState")
        var draft: ReporterLocalDraft? = null
        if (value == null) {
            draft = createLocalDraft()
        } else try {
            draft = JsonCodec.moshi().adapter(ReporterLocalDraft::class.java).fromJson(value) as ReporterLocalDraft?
        } catch (e: Throwable) {
            // An unreadable saved draft is replaced by a fresh one below.
        }
        // A null parse result and a failed parse both fall back to a fresh draft.
        localDraft = draft ?: createLocalDraft()
        draftLiveData = MutableObservableValue(localDraft)
        // draft and draftLiveData refer to the same LiveData.
        this.draft = draftLiveData
        mediaDraftLiveData = draftLiveData
        initialDraft = localDraft
        draftFlow = this.draft.map(SwitchLambda(this, 10))
    }

    suspend fun loadSources(): List<Source> {
        // The article's channel id is used first, then the host's channel, and with neither, id is
        // null.
        val id: Long? = article?.channelId ?: (host as? ChannelContext)?.channel?.id

        var sources: List<Source>? =
            id?.let {
                host.database.channelSourceDao()
                    .getSourcesByType(it, "platform_channel", "reporter")
            }

        // Without channel sources, every reporter source is offered.
        if (sources == null) {
            val sourceDao = host.database.channelSourceDao()
            val query = SqlQuery.acquire("SELECT * FROM source WHERE rawType=?", 1)
            query.bindString(1, "reporter")
            val cancellationSignal = CancellationSignal()
            sources = CoroutinesRoom.execute(sourceDao.database, true, cancellationSignal, SourceQueryTask(sourceDao, query, 7)) as List<Source>
        }
        // Sources for which canWriteSource returns true are removed from either result.
        return sources.filterNot { UploadConfig.canWriteSource(it) }
    }

    fun createLocalDraft(): ReporterLocalDraft {
        val articleText = article?.title
        val inputText = state.inputText.annotatedString.text
        // A missing content type or user name falls back to "plain" or "Anonymous".
        val type = (article?.contentType ?: "plain")
        val fullName = (host.userProfile?.fullName ?: "Anonymous")
        val list = article?.mediaItems

        // Gallery items are flattened into their single media items.
        val mediaItems: List<MediaItem> = list?.let {
                val mediaItems = ArrayList<MediaItem>()
                for (i in list) {
                    if (i.type == MediaItemType.GALLERY) {
                        // A GALLERY item that is not a GalleryItem throws ClassCastException here.
                        val flatMap = (i as GalleryItem).items as List<MediaItem>
                        mediaItems.addAll(flatMap)
                    }
                    else mediaItems.add(i)
                }
                mediaItems
            } ?: emptyList()

        val mentions = state.mentions.map { it.entity }

        // At most one source, filtered by the same canWriteSource rule as loadSources.
        val sources = editTarget?.articleDetail
            ?.source
            ?.takeUnless { UploadConfig.canWriteSource(it) }
            ?.let { listOf(it) }
            ?: emptyList()

        val strings = editTarget?.articleDetail?.tags

        val reporterLocalDraft = ReporterLocalDraft(articleText, inputText, type, fullName, mediaItems, mentions, sources, strings)
        return reporterLocalDraft
    }

    fun setMediaItems(
        sources: List<Source>
    ) {
        // Only the sources change, and with no current draft the value stays null.
        val draft: ReporterLocalDraft? = this.draftLiveData.value
        draftLiveData.value = draft?.copy(sources = sources)
    }

    /** The screen's style (warning colours), read by the edit form. */
    val style: TopBarPage get() = mentionResolver

    /** The top bar's style. */
    val toolbarStyle: NavBarStyle get() = mentionsLoader

    /** The top bar's title: editing an article or creating one. */
    val pageTitle: String get() = title

    /** The draft that editing started from: its content type tells whether the post is HTML. */
    val editConfig: ReporterLocalDraft get() = localDraft

    /** The draft that the form shows. */
    val displayedDraft: LiveData<ReporterLocalDraft> get() = draft

    /** The names of the profiles that the mention being typed finds (the suggestion menu's rows). */
    val mentionSuggestions: LiveData<List<String>> by lazy { state.suggestions.map { found -> found.mapNotNull { it.fullName } } }

    /** A suggestion picked: its profile's mention takes the place of the query being typed. */
    fun onMentionSelected(name: String) = state.selectMention(name)

    /** Whether a mention search is running (the suggestion menu is open). */
    val showMentions: LiveData<Boolean> get() = mentions

    /** Set while the edit form's view exists. */
    var hasPendingView = false

    /** Leaves the form without posting. */
    fun cancel() = host.router.navigateBack()

    /** A new title for the draft; with no current draft the value stays null. */
    fun updateTitle(title: String) {
        draftLiveData.value = draftLiveData.value?.copy(title = title)
    }

    /** The tags that the tag editor chose for the draft; with no current draft the value stays null. */
    fun updateTags(tags: List<String>) {
        draftLiveData.value = draftLiveData.value?.copy(tags = tags)
    }

    /**
     * The locations the post may be placed in; the form shows the current one itself. Without a
     * current one, the first is preselected (as SourceSelectionJob does).
     */
    suspend fun loadLocations(defaultSource: Source?): List<Source> = withContext(Dispatchers.IO) { loadSources() }.also {
        if (defaultSource == null) it.firstOrNull()?.let { first -> setMediaItems(listOf(first)) }
    }

    /** The location chosen for the post: its one source, or none. */
    fun selectSource(source: Source?) = setMediaItems(listOfNotNull(source))

    /** The editor's text with its mention spans, as the mention searcher holds it. */
    val content: TextFieldValue get() = state.inputText

    /**
     * The editor's new text and selection: tracks the mention being typed and the mention spans,
     * and updates the draft's text (the body is the function reference's, ActionDispatcher kind 21).
     */
    fun updateContent(value: TextFieldValue) {
        ActionDispatcher(1, this, ReporterEditViewModel::class.java, "updateContent",
            "updateContent(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 21).invoke(value)
    }

    /** What a draft media item shows in the form: a video's cover, else the item's url. */
    val mediaHandler: (MediaItem) -> Any? = { it.data["cover"] ?: it.data["url"] }

    /** Picks images from the device for the draft, as many as the upload config allows. */
    fun onAddImages() = pickMedia(MediaItemType.IMAGE, sourceFilter.maxImages)

    /** Picks one video from the device for the draft. */
    fun onAddVideo() = pickMedia(MediaItemType.VIDEO, 1)

    /** A tap on a draft media item: the form offers no editing of an item (the compiled handler only reads the view model). */
    fun editMediaItem(mediaItem: MediaItem) = Unit

    private fun pickMedia(type: MediaItemType, maxItems: Int) {
        val images = type == MediaItemType.IMAGE
        PluginHelper.openPluginPopup(host.rootContext.root.component.context, images, !images, maxItems, PickedMedia(this, type))
    }

    /**
     * Adds picked content uris to the draft as local items, which the post's upload sends: an image
     * with its size (one whose size can't be read is dropped), a video with a cover from its first
     * frame.
     */
    fun addPickedMedia(uris: List<Uri>, type: MediaItemType) {
        val context = host.rootContext.root.component.context
        val items = uris.mapNotNull { uri ->
            val data = mutableMapOf<String, Any?>("isLocal" to true, "type" to type.typeName, "url" to uri.toString())
            if (type == MediaItemType.IMAGE) {
                val size = MediaUtilsKt.imageSize(context, uri) ?: return@mapNotNull null
                data["w"] = size.first
                data["h"] = size.second
            } else {
                val frame = MediaMetadataRetriever().run {
                    try { setDataSource(context, uri); frameAtTime } catch (e: Exception) { null } finally { release() }
                } ?: return@mapNotNull null
                val cover = MediaUtilsKt.createTempImageFile(context)
                cover.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                data["cover"] = Uri.fromFile(cover).toString()
            }
            MediaItem(data, type)
        }
        val current = draftLiveData.value ?: localDraft
        draftLiveData.value = current.copy(media = current.media + items)
    }

    /** The picker's answer: one uri, a list of them, or null when nothing was picked. */
    private class PickedMedia(private val model: ReporterEditViewModel, private val type: MediaItemType) : Lambda<Any?>(1), Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            val uris = when (p1) {
                is Uri -> listOf(p1)
                is Iterable<*> -> p1.filterIsInstance<Uri>()
                else -> emptyList()
            }
            if (uris.isNotEmpty()) model.addPickedMedia(uris, type)
            return Unit
        }
    }

    /**
     * Drops a media item (the first equal one) from the shown draft's media; the result is based on
     * the current draft, or else on the one editing started from.
     */
    fun onDeleteMediaItem(mediaItem: MediaItem) {
        val media = draft.value?.media ?: return
        val remaining = media.toMutableList().apply { remove(mediaItem) }
        draftLiveData.value = (draftLiveData.value ?: localDraft).copy(media = remaining)
    }
}
