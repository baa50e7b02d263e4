package app.comments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.toLiveData
import app.analytics.ContentType
import app.analytics.PageInfo
import app.analytics.PageViewEventData
import app.search2.LorvaTo
import app.search2.ChildContext
import app.search2.CommentContext
import app.feed.MentionSearchManager
import app.json3.valueAtPath
import livedata.update
import app.media4.BaseAnalyticsViewModel
import app.media4.TrackedLiveData
import app.network.MutableObservableValue
import app.network.ObservableValue
import android.text.Spannable
import androidx.paging.PagedList
import app.wizard.TopBarPage
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the comments screen of an article or of a single comment thread.
 */
class CommentsViewModel(@JvmField val context: ChildContext, @JvmField val styleParams: Map<*, *>?) : BaseAnalyticsViewModel(context) {
    @JvmField val isComment = context is CommentContext
    @JvmField val listStyle = CommentsScreen(context, styleParams?.let { valueAtPath("style", it, true).valueAs(Map::class.java, false) as Map<*, *>? })
    // A comment thread belongs to the article of its parent context
    val articleContext = (if (isComment) context.parent else context) as? LorvaTo
    val article = articleContext?.articleDetail?.article
    /**
     * Zero when no article is known, which also skips the initial fetch.
     */
    private val commentTotal = article?.numberOfComments ?: 0
    val commentData = articleContext?.interactions()

    val loadingState = MutableLiveData(false)
    val busyState = MutableObservableValue(false)
    @JvmField val commentsEvents = TrackedLiveData()
    @JvmField var isFirstLoad = true
    @JvmField val pagingEvents = TrackedLiveData()
    val expandedState = MutableLiveData<Boolean>()
    @JvmField var commentCount: Int? = null
    @JvmField val showMoreState = ObservableValue<Spannable>()
    val countLabelLazy = lazy { Unit }
    @JvmField var selectedCommentId: Int? = null
    val screenType = PageInfo.COMMENTS
    @JvmField var replyContext: CommentContext? = null
    @JvmField var commentText: CharSequence? = null
    val pendingCommentIds = mutableSetOf<String>()
    @JvmField val requestedIds = mutableSetOf<String>()
    /** Paged comments: the article's top-level comments, or the comment together with its replies. */
    @JvmField val commentsPager = run {
        // With placeholders off, the list grows by 40-item pages rather than reserving rows for
        // unloaded items.
        val pagingConfig = Config(pageSize = 40, enablePlaceholders = false)
        if (!isComment) {
            // Null when there is no comments state, so observers must handle a missing pager.
            commentData?.let { data ->
                val commented = data.article
                // Each loaded comment becomes its cell, recording its author id, and each delivered
                // page then requests profiles of authors not yet pending (CommentsMapper).
                data.commentDao.topLevelComments(commented.id, commented.channelId, commented.channelCategory)
                        .map<Any> { CommentsMapper(this, 0).apply(it) }
                        .mapByPage<Any> { page -> CommentsMapper(this, 1).apply(page) as List<Any> }
                        .toLiveData(pagingConfig)
            }
        } else {
            commentData?.let { data ->
                val comment = (context as CommentContext).comment
                data.commentDao.commentThread(comment.articleId, comment.channelId, comment.channelCategory, comment.id)
                        .map<Any> { CommentsMapper(this, 2).apply(it) }
                        .mapByPage<Any> { page -> CommentsMapper(this, 3).apply(page) as List<Any> }
                        .toLiveData(pagingConfig)
            }
        }
    }
    private val commentsSectionLazy = lazy { MentionSearchManager(context, viewModelScope) }

    init {
        expandedState.update(false)
        // Only an article with a nonzero comment count fetches on creation; a thread context
        // fetches nothing here.
        if (!isComment && commentTotal > 0) {
            loadComments(true)
        }
    }

    /** Live number of replies to the comment, or of top-level comments of the article. */
    @JvmField val commentCountLive = when {
        isComment -> {
            val comment = (context as CommentContext).comment
            context.database.commentDao().countReplies(comment.id, comment.channelId, comment.channelCategory)
        }

        article != null -> {
            context.database.commentDao().countTopLevelComments(article.id, article.channelId, article.channelCategory)
        }

        else -> {
            // Neither a comment nor an article is known, so there is nothing to count.
            null
        }
    }

    /** The screen's style, under the name the comments screen's binding reads it by. */
    @JvmField val style = listStyle
    /** Whether the send button sends: the editor holds text and no send of it has started. */
    @JvmField val sendEnabled = MutableObservableValue(false)
    @JvmField val canSend: ObservableValue<Boolean> = sendEnabled
    /** True while a pull-to-refresh reload runs. */
    @JvmField val refreshing = MutableObservableValue(false)
    /** The progress indicator follows the sync's busy state. */
    @JvmField val loading: ObservableValue<Boolean> = busyState
    /** The editor's text as the view model sets it (an edited comment's text; null clears it). */
    @JvmField val mentionText = showMoreState
    /** The comment that a reply is aimed at; a send clears it. */
    @JvmField val replyTarget = MutableObservableValue<CommentContext?>()
    /**
     * Failures for the screen to show: one with [CommentsError.state] set carries its own message,
     * the others are failed changes of the comments switch.
     */
    val showErrorFlow = MutableSharedFlow<CommentsError>()
    /** The commented article, whose name the comments switch's failure messages give. */
    val contentMeta get() = article
    /** The comments pager's pages as the comments grid's cells. */
    @JvmField val commentCells = ObservableValue<PagedList<*>>().apply {
        commentsPager?.let { pager -> addSource(pager) { value = it } }
    }
    /** The send icon's content description. */
    @JvmField val sendDescription = lazy { PostCommentLabelProvider(this, 1).invoke() as String }

    /** The comment editor's mentions: the comments section's mention search. */
    fun getMentions() = commentsSection

    /** The editor's text changed: it becomes the comment to send, and send is enabled while it holds text. */
    fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        commentText = text
        sendEnabled.update(text.isNotBlank())
    }

    override fun getContent(): PageViewEventData? =
        when {
            isComment -> {
                PageViewEventData(ContentType.COMMENT, (context as CommentContext).comment.id.toString())
            }

            articleContext != null -> {
                PageViewEventData(ContentType.ARTICLE, articleContext.articleDetail.article.id.toString())
            }

            else -> {
                null
            }
        }

    override fun getPageInfo(): PageInfo = screenType

    /** The screen's top bar (the page state that the fragment shows). */
    private val topBar get() = pageState

    fun updateTitle() {
        // The read marker is written on the IO dispatcher, off the calling thread.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            articleContext?.markAsRead()
        }
        // Falls back to the localized comments title when no article is known.
        topBar.update(TopBarPage.create(listStyle, article?.title ?: context.settingsManager.translateKey(StringKey.COMMENTS_TITLE)))
        context.controller.run()
    }

    val commentsSection: MentionSearchManager
        get() = commentsSectionLazy.value

    /** The reload that the screen's pull-to-refresh starts, in the call form the binding uses. */
    fun load(init: Boolean) = loadComments(init)

    fun loadComments(init: Boolean): Job = viewModelScope.launch(viewModelScope.coroutineContext) {
        syncComments(init)
    }

    fun loadPendingComments() {
        // Starts a sync only when some requested author id is not yet pending; ids stay pending,
        // so later pages with known authors start none.
        if (!pendingCommentIds.containsAll(requestedIds)) {
            pendingCommentIds.addAll(requestedIds)
            viewModelScope.launch(Dispatchers.IO) { profileSyncCoroutine(this@CommentsViewModel) }
        }
    }
}

/** The context's main view model under the name the comments screen's title update calls it by. */
private val ChildContext.controller get() = getController()

/** A failure that the comments screen shows (CommentsViewModel.showErrorFlow). */
class CommentsError(val state: Boolean, val message: String?)
